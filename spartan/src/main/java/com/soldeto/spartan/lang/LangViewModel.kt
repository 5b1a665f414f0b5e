/*
 * Holds the language screen's state as LiveData: the offered codes, the selected one, and the
 * loading and error flags. finish() stores the selection and then runs load(). load() syncs
 * content on the disk executor and reports back on the main thread. It either fires nextEvent or
 * raises isLoadingError, so the screen can call load() again.
 */
package com.soldeto.spartan.lang

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.soldeto.spartan.Injection
import com.soldeto.spartan.SingleLiveEvent
import com.soldeto.spartan.data.source.ContentRepository
import com.soldeto.spartan.data.source.LangRepository
import com.soldeto.spartan.util.LangUtil

import kotlinx.coroutines.runBlocking

import java.util.Locale

/**
 * The language choice: the languages of LangUtil, the selected one (at first the device's, else
 * English), and the loading of the content in the chosen language.
 */
class LangViewModel(application: Application) : AndroidViewModel(application) {

    val languages = MutableLiveData(listOf(LangUtil.codeEnglish, LangUtil.codeRussian, LangUtil.codeUkrainian,
            LangUtil.codeKorean, LangUtil.codeJapanese, LangUtil.codeChinese, LangUtil.codeHindi, LangUtil.codeGerman,
            LangUtil.codeFrench, LangUtil.codeItalian, LangUtil.codeSpanish, LangUtil.codeDanish, LangUtil.codeDutch,
            LangUtil.codeGreek, LangUtil.codeTurkish, LangUtil.codePortuguese, LangUtil.codePolish))
    /**
     * Compares the device locale's language code with each offered code; with no match, English is
     * selected.
     */
    val selected = MutableLiveData(languages.value!!.find { it == Locale.getDefault().language } ?: LangUtil.codeEnglish)
    val isLoading = MutableLiveData(false)
    val isLoadingError = MutableLiveData(false)
    /** The language is set: go on. */
    val nextEvent = SingleLiveEvent<Void>()
    /** Go on once the host has started again in the chosen language. */
    var goOn = false

    /**
     * The language is stored before load() so that the sync already reads the new choice.
     */
    fun finish() {
        LangRepository.setLanguage(getApplication(), selected.value!!)
        load()
    }

    /** Syncs the content in the stored language; a failure shows the error state. */
    fun load() {
        // Both flags are reset first, so a retry after a failure clears the error shown.
        isLoading.value = true
        isLoadingError.value = false
        val executors = Injection.provideAppExecutors()
        executors.diskIO().execute {
            val loaded = try {
                // runBlocking holds the disk thread until the suspending sync ends; any Exception
                // counts as a failed load.
                runBlocking { ContentRepository(getApplication()).sync() }
                true
            } catch (e: Exception) {
                false
            }
            executors.mainThread().execute {
                isLoading.value = false
                if (loaded) nextEvent.call() else isLoadingError.value = true
            }
        }
    }

    /** The bundled content is English: it needs no loading. */
    fun continueEnglish() {
        LangRepository.setLanguage(getApplication(), LangUtil.codeEnglish)
        nextEvent.call()
    }
}
