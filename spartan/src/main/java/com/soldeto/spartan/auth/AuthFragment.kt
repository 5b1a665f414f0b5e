/*
 * Builds the sign-in screen: the four buttons call the base class's handlers, a progress view
 * follows the view model's loading flag, and the done event starts MainActivity.
 */
package com.soldeto.spartan.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.soldeto.spartan.R
import com.soldeto.spartan.base.BaseAuthFragment
import com.soldeto.spartan.main.MainActivity

/** Sign in with Google, Facebook or Twitter, or skip; then the main screen opens. */
class AuthFragment : BaseAuthFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.auth_frag, container, false)
        view.findViewById<View>(R.id.btGoogle)!!.setOnClickListener { onGoogleClick() }
        view.findViewById<View>(R.id.btFacebook)!!.setOnClickListener { onFacebookClick() }
        view.findViewById<View>(R.id.btTwitter)!!.setOnClickListener { onTwitterClick() }
        view.findViewById<View>(R.id.btSkip)!!.setOnClickListener { onSkipClick() }
        val progress = view.findViewById<View>(R.id.progress)!!
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not add second copies.
        authViewModel.authLoading.observe(viewLifecycleOwner, Observer {
            progress.visibility = if (it) View.VISIBLE else View.GONE
        })
        authViewModel.authDoneEvent.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            // Finishing the sign-in activity keeps back from returning here. Because the event
            // fires only once, a recreated view does not start MainActivity again.
            requireActivity().finish()
        })
        return view
    }
}
