/*
 * A dialog fragment that shows one of two messages over an optional image loaded by Glide, and
 * runs the caller's runnable when it goes away. show puts the type and image into the arguments,
 * shows the dialog with the type as its tag, and returns it so the runnable can be set afterwards.
 */
package com.soldeto.spartan.action

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.soldeto.spartan.R

/**
 * Short message after an action: "rate" asks for a rating, "purchase" confirms an unlocked package
 * and shows its image. The dismiss runnable runs when it closes.
 */
class ActionAnimD : DialogFragment() {

    private var dismissRunnable: Runnable? = null

    fun setDismissRunnable(runnable: Runnable) {
        dismissRunnable = runnable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext())
        // Glide fills the image view when the load finishes, which may be after the dialog shows;
        // with no image the view stays empty.
        requireArguments().getString(ARG_IMAGE)?.let { Glide.with(this).load(it).into(image) }
        // Any type other than "rate" gets the purchase message.
        return AlertDialog.Builder(requireContext())
            .setMessage(if (requireArguments().getString(ARG_TYPE) == "rate") R.string.action_rate else R.string.action_purchase)
            .setView(image)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The OK button has no listener of its own; it just closes the dialog, which lands here,
        // as does back or a touch outside.
        dismissRunnable?.run()
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_IMAGE = "image"

        fun show(fragmentManager: FragmentManager, type: String, image: String? = null): ActionAnimD {
            val dialog = ActionAnimD()
            dialog.arguments = Bundle().apply {
                putString(ARG_TYPE, type)
                putString(ARG_IMAGE, image)
            }
            dialog.show(fragmentManager, type)
            return dialog
        }
    }
}
