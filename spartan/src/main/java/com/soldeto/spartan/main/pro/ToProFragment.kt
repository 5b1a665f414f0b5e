/*
 * Builds the Pro offer page from a data-bound layout: its button opens the Pro app link, and the
 * skip button and skip icon share one handler.
 */
package com.soldeto.spartan.main.pro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldeto.spartan.R
import com.soldeto.spartan.databinding.ToProActBinding
import com.soldeto.spartan.main.MainActivity
import com.soldeto.spartan.util.LinkUtils

/**
 * The onboarding's last page in the free edition: offers the Pro app, or skips to the home screen.
 */
class ToProFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToProActBinding.inflate(inflater, container, false)
        binding.image = "pro/image_1.jpg"
        binding.btToPro.setOnClickListener { LinkUtils.openLink(requireContext(), getString(R.string.appLink_pro)) }
        // Skipping starts the home screen and finishes the host activity, so Back from the home
        // screen does not return to onboarding.
        val skip = View.OnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }
        binding.btSkip.setOnClickListener(skip)
        binding.ivSkip.setOnClickListener(skip)
        return binding.root
    }
}
