package com.soldeto.spartan.data.source

import android.content.Context

/**
 * The language the user chose for the app's texts; "" until one is chosen.
 */
object LangRepository {

    private const val PREFS = "lang"
    private const val KEY = "language"

    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

    fun setLanguage(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }
}
