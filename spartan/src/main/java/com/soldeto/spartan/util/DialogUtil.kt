/*
 * Shows a confirm dialog with OK and Cancel, built from plain strings or from string resources.
 */
package com.soldeto.spartan.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * "Are you sure?" dialogs: the callback runs when the user confirms; cancel only closes.
 */
object DialogUtil {

    interface Callback {
        fun onPositive()
    }

    fun areYouSure(context: Context, title: String, message: String, callback: Callback) {
        // onPositive runs only from OK, not when the dialog is dismissed by Back or a touch
        // outside.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onPositive() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun areYouSure(context: Context, @StringRes title: Int, @StringRes message: Int, callback: Callback) {
        // Resolves both resources with context.getString, then delegates.
        areYouSure(context, context.getString(title), context.getString(message), callback)
    }
}
