/*
 * Data Binding adapters for TextView. htmlText renders HTML, in compact mode on N and later, and
 * ignores null. emojiText always sets the text, turns null into an empty string, and needs
 * EmojiCompat to be initialized first.
 */
package com.soldeto.spartan.util

import android.os.Build
import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.emoji.text.EmojiCompat

import kotlin.jvm.JvmStatic

object TextBinding {

    @BindingAdapter("app:htmlText")
    @JvmStatic
    fun TextView.bindHtmlText(html: String?) {
        if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                text = Html.fromHtml(html)
            }
        }
    }

    @BindingAdapter("app:emojiText")
    @JvmStatic
    fun TextView.bindEmojiText(emojiText: String?) {
        text = EmojiCompat.get().process(emojiText ?: "")
    }

}
