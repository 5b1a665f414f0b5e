/*
 * Title and description come from the arguments newInstance writes and are bound into
 * TutorialDialogBinding. The button only dismisses. OnDismissListener is an abstract class with an
 * empty default, so a caller overrides onDismiss only when it needs to.
 */
package com.wobbl.android.tutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.soldeto.spartan.databinding.TutorialDialogBinding

/**
 * A tutorial card: a title, a description and a "got it" button that closes it. The dismiss
 * listener runs whenever the dialog goes away.
 */
class TutorialDialog : DialogFragment() {

    abstract class OnDismissListener {
        open fun onDismiss() {}
    }

    /**
     * Not in the arguments, so a recreated dialog has none.
     */
    private var dismissListener: OnDismissListener? = null

    fun setDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TutorialDialogBinding.inflate(inflater, container, false)
        // requireArguments throws for a dialog built without newInstance.
        binding.title = requireArguments().getString(ARG_TITLE)
        binding.description = requireArguments().getString(ARG_DESCRIPTION)
        binding.btGotIt.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        @JvmStatic
        fun newInstance(title: String, description: String): TutorialDialog {
            val dialog = TutorialDialog()
            // Arguments outlive recreation, unlike dismissListener, so the title and description
            // come back after rotation.
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
            }
            return dialog
        }
    }
}
