// Stand-in for navigation-fragment-ktx's Fragment.findNavController() (not served by the registry at
// 2.7.x): hands on to the served navigation-fragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
