/*
 * Shows the language list and its buttons, bound to LangViewModel. When nextEvent fires, the
 * fragment sets goOn and recreates the activity so the next screens come up in the chosen
 * language. The recreated fragment's onResume sees goOn and navigates: to sign-in if there is no
 * profile, or to the Pro page otherwise. This works only if goOn outlives the recreation, that is,
 * if obtainViewModel returns the same view model afterwards.
 */
package com.soldeto.spartan.lang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.soldeto.spartan.base.BaseFragment
import com.soldeto.spartan.data.source.UserRepository
import com.soldeto.spartan.databinding.LangFragBinding

/**
 * The first start's language choice; then sign-in, or the Pro page for a user who is signed in.
 */
class LangFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = obtainViewModel(LangViewModel::class.java)
        // The !! means a null container throws here, so this fragment must be placed inside a
        // parent.
        val binding = LangFragBinding.inflate(inflater, container!!, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // A tap only writes viewModel.selected. Finishing, retrying and continuing in English are
        // left to the buttons below.
        binding.list.adapter = LangAdapter { viewModel.selected.value = it }
        binding.btFinish.setOnClickListener { viewModel.finish() }
        binding.btTry.setOnClickListener { viewModel.load() }
        binding.btContinueEnglish.setOnClickListener { viewModel.continueEnglish() }

        viewModel.nextEvent.observe(viewLifecycleOwner, Observer {
            // the next screens in the chosen language: the host starts again, then goes on (onResume)
            viewModel.goOn = true
            requireActivity().recreate()
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val viewModel = obtainViewModel(LangViewModel::class.java)
        // goOn is cleared before navigating, so a later onResume does not navigate again.
        if (viewModel.goOn) {
            viewModel.goOn = false
            findNavController().navigate(if (UserRepository(requireContext()).getProfile() == null)
                LangFragmentDirections.actionAuth() else LangFragmentDirections.actionToPro())
        }
    }
}
