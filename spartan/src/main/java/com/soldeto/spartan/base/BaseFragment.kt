/*
 * Gives fragments a short way to get view models from the activity's store; requireActivity throws
 * if the fragment is not attached.
 */
package com.soldeto.spartan.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.soldeto.spartan.ViewModelFactory

/**
 * Fragment whose view models belong to its activity, so the fragments of one screen share them.
 */
open class BaseFragment : Fragment() {

    fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>): T =
        ViewModelFactory.obtainViewModel(requireActivity(), viewModelClass)
}
