/*
 * Reads and writes the chosen language code in the private "lang" shared preferences. The
 * JvmStatic functions can be called from Java without going through the object instance.
 */
package com.soldeto.spartan.data.source

import android.content.Context

/** The chosen app language code; "" while none is chosen. */
object LangRepository {

    private const val PREF_LANG = "lang"
    private const val LANGUAGE = "language"

    @JvmStatic
    fun getLanguage(context: Context): String =
            context.getSharedPreferences(PREF_LANG, Context.MODE_PRIVATE).getString(LANGUAGE, "")!!

    @JvmStatic
    fun setLanguage(context: Context, code: String) {
        // apply writes the change in the background and returns at once, without reporting whether
        // the write succeeded.
        context.getSharedPreferences(PREF_LANG, Context.MODE_PRIVATE).edit().putString(LANGUAGE, code).apply()
    }
}
