/*
 * Base activity that applies the language from LangUtil to each screen's context, passes activity
 * results to a Twitter auth client, shows a rating dialog on resume when flagged, and owns one
 * text-to-speech engine for subclasses. Subclasses call setupTTS before speakTTS or stopTTS, which
 * do nothing while no engine exists, and onDestroy stops and shuts the engine down.
 */
package com.soldeto.spartan.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.soldeto.spartan.action.ActionAnimD
import com.soldeto.spartan.util.LangUtil
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import java.util.Locale

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein

abstract class BaseActivity : AppCompatActivity(), KodeinAware {

    /**
     * Kodein container taken from the enclosing Android context, so subclasses can inject
     * dependencies.
     */
    override val kodein by kodein()

    private var tts: TextToSpeech? = null
    /**
     * Set to request the rating dialog, which shows on the next resume; it is then reset so one
     * request shows the dialog once.
     */
    var isRated = false

    override fun attachBaseContext(base: Context?) {
        // Wraps the context before it is attached so resources resolve in the chosen language;
        // base is assumed non-null.
        super.attachBaseContext(LangUtil.updateResources(base!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        TwitterAuthClient().onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        if (isRated) {
            ActionAnimD.show(supportFragmentManager, "rate")
            isRated = false
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        clearTTS()
    }

    fun setupTTS() {
        // Shuts down any earlier engine first, so calling this again does not leave an old one
        // running.
        clearTTS()

        tts = TextToSpeech(this, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                Log.e("Speak", "TTS $status")
                // The language is set only when initialisation did not report ERROR.
                tts!!.language = Locale.getDefault()
            }
        }, "com.google.android.tts")
    }

    fun stopTTS() {
        tts?.stop()
    }

    private fun clearTTS() {
        tts?.stop()
        tts?.shutdown()
    }

    fun speakTTS(text: String) {
        Log.e("Speak", text)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops anything still queued, so new text interrupts the current
            // utterance; API 21 and up use the overload that takes an utterance id.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts")
        } else tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null)

    }
}
