/*
 * Applies a language saved through LangRepository to app resources, either for a whole context or
 * for a single string lookup. updateResources returns a context whose resources use that language
 * and also sets the process default locale. getString localizes only one lookup and leaves the
 * default locale alone. When the saved language is empty, both fall back to the context as it is.
 */
package com.soldeto.spartan.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build

import com.soldeto.spartan.data.source.LangRepository

import java.util.Locale

object LangUtil {

    /**
     * Two-letter language codes; a saved code is passed straight to Locale(String), so codeRussian
     * yields Locale("ru").
     */
    const val codeEnglish = "en"
    const val codeRussian = "ru"
    const val codeUkrainian = "uk"
    const val codeKorean = "ko"
    const val codeJapanese = "ja"
    const val codeChinese = "zh"
    const val codeHindi = "hi"
    const val codeGerman = "de"
    const val codeFrench = "fr"
    const val codeItalian = "it"
    const val codeSpanish = "es"
    const val codeDanish = "da"
    const val codeDutch = "nl"
    const val codeGreek = "el"
    const val codeTurkish = "tr"
    const val codePortuguese = "pt"
    const val codePolish = "pl"

    fun updateResources(context: Context): Context {
        val language = LangRepository.getLanguage(context)
        if (language.isNotEmpty()) {
            val locale = Locale(language)
            // The new default locale also changes locale-dependent formatting across the whole
            // process, not only resource lookups.
            Locale.setDefault(locale)

            return when {
                // On N and later only the returned context carries the locale, so callers must use
                // the return value rather than the context they passed in.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    val configuration = context.resources.configuration
                    configuration.setLocale(locale)
                    context.createConfigurationContext(configuration)
                }
                else -> {
                    val configuration = context.resources.configuration
                    configuration.locale = locale
                    // Before N the resources are updated in place, so the same context can be
                    // returned.
                    context.resources.updateConfiguration(
                        configuration,
                        context.resources.displayMetrics
                    )
                    context
                }
            }
        }
        return context
    }

    /**
     * Looks up one string in the saved language. When the stored language is empty, the context's
     * own language is used, as in updateResources.
     */
    fun getString(context: Context, id: Int): String {
        val language = LangRepository.getLanguage(context)
        if (language.isEmpty()) return context.getString(id)
        val locale = Locale(language)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            val localizedContext = context.createConfigurationContext(configuration)
            localizedContext.resources.getString(id)
        } else {
            val resources = context.resources
            val configuration = resources.configuration

            // The old locale is restored afterwards because updateConfiguration changes the
            // context's resources; without the restore, every later lookup would stay in the saved
            // language.
            val oldLocale = configuration.locale
            configuration.locale = locale
            resources.updateConfiguration(configuration, null)
            val string = resources.getString(id)

            configuration.locale = oldLocale
            resources.updateConfiguration(configuration, null)

            string
        }
    }

}
