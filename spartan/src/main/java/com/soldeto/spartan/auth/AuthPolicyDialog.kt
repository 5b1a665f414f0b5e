/*
 * Shows the policy text with a single agree button. Agreeing tells the activity's AuthViewModel,
 * the same instance the sign-in fragment observes.
 */
package com.soldeto.spartan.auth

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.ViewModelFactory

/** The privacy policy, to be agreed before the app goes on. */
class AuthPolicyDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Not cancelable: back and outside touches do nothing, so only the agree button closes it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
                .setTitle(R.string.authPolicy_title)
                .setMessage(R.string.authPolicy_description)
                .setPositiveButton(R.string.authPolicy_agree) { _, _ ->
                    ViewModelFactory.obtainViewModel(requireActivity(), AuthViewModel::class.java).agreePolicy()
                }
                .create()
    }
}
