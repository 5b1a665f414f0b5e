/*
 * Opens an email composer addressed to one of two contact addresses taken from string resources,
 * with the app name as the subject. The two public methods differ only in the recipient and share
 * sendMail.
 */
package com.soldeto.spartan.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.soldeto.spartan.R

object MailUtil {

    fun contact(context: Context) {
        val email = context.getString(R.string.contactMail)
        val subject = context.getString(R.string.appName)
        val dialogTitle = context.getString(R.string.settings_contactUs)
        sendMail(context, email, subject, dialogTitle)
    }

    fun contactLegal(context: Context) {
        val email = context.getString(R.string.contactLegal)
        val subject = context.getString(R.string.appName)
        val dialogTitle = context.getString(R.string.settings_contactUs)
        sendMail(context, email, subject, dialogTitle)
    }

    private fun sendMail(context: Context, email: String, subject: String, dialogTitle: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the chooser shows
        // dialogTitle above them.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(intent, dialogTitle))
    }

}
