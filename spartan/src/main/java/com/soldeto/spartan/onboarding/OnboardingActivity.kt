/*
 * Puts a NavHostFragment for the onboarding graph into the content view.
 */
package com.soldeto.spartan.onboarding

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseActivity

/**
 * Host of the first start's screens (graph R.xml.onboarding): language, then sign-in or Pro.
 */
class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the host, and
        // adding it again would stack a second one. Making it primary lets it handle Back.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.onboarding)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commit()
        }
    }
}
