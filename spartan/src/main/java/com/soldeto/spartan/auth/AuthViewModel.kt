/*
 * Runs sign-in work on the disk executor and reports back through LiveData on the main thread.
 * background wraps suspending calls in runBlocking, and main posts the result events. start checks
 * the policy, auth signs in, agreePolicy records agreement, and skipAuth goes on without signing
 * in.
 */
package com.soldeto.spartan.auth

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.Injection
import com.soldeto.spartan.R
import com.soldeto.spartan.SingleLiveEvent
import com.soldeto.spartan.data.source.UserRepository
import kotlinx.coroutines.runBlocking

/**
 * Sign-in: the account a sign-in service gave is signed in on the server and its data synced, or the
 * user skips. The policy is asked for first, and again when the signed-in account has not agreed to it.
 */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    private val userRepository = UserRepository(application)
    private val executors = Injection.provideAppExecutors()

    val authLoading = MutableLiveData(false)
    val errorEvent = SingleLiveEvent<String?>()
    val policyEvent = SingleLiveEvent<Void>()
    /** Signed in (and agreed) or skipped: the app goes on. */
    val authDoneEvent = SingleLiveEvent<Void>()

    private fun background(work: suspend () -> Unit) = executors.diskIO().execute { runBlocking { work() } }

    /**
     * LiveData values and events are set through this because setValue must run on the main
     * thread.
     */
    private fun main(work: () -> Unit) = executors.mainThread().execute(work)

    /**
     * A failed check counts as agreed, so an offline start shows no policy dialog.
     */
    private suspend fun policyAgreed(): Boolean = try {
        userRepository.isPolicyAgreed()
    } catch (e: Exception) {
        // agreed here but not yet sent (not signed in, or offline): it is sent on a later check
        true
    }

    fun start() {
        background { if (!policyAgreed()) main { policyEvent.call() } }
    }

    fun agreePolicy() {
        background {
            try {
                userRepository.setPolicyDate()
            } catch (e: Exception) {
                Log.e("Policy", e.toString())
            }
            // Without a stored token, agreeing only records the date; the done event waits for a
            // sign-in or a skip.
            if (Hawk.contains(getApplication<Application>().getString(R.string.hawk_token))) main { authDoneEvent.call() }
        }
    }

    fun auth(type: String, socialId: String, name: String, surname: String, image: String, email: String) {
        // This is set directly, so auth must be called on the main thread.
        authLoading.value = true
        signingIn {
            // an agreement given before sign-in is sent for the account that the server answers
            val agreedBefore = policyAgreed()
            userRepository.auth(type, socialId, name, surname, image, email)
            // sign-in stores the account's plan in a disk task queued behind this one: the sync, which
            // compares the server's plan with it, runs after that
            signingIn {
                if (agreedBefore) userRepository.setPolicyDate()
                userRepository.sync()
                val agreed = policyAgreed()
                main {
                    authLoading.value = false
                    // An account that has not agreed gets the policy dialog; once it agrees, the
                    // flow finishes through agreePolicy.
                    if (agreed) authDoneEvent.call() else policyEvent.call()
                }
            }
        }
    }

    /** Sign-in work on the disk thread; a failure shows its message. */
    private fun signingIn(work: suspend () -> Unit) = background {
        try {
            work()
        } catch (e: Exception) {
            Log.e("Auth", e.toString())
            // Falls back to toString when the exception has no message.
            main { errorEvent.value = e.message ?: e.toString() }
        }
    }

    fun skipAuth() {
        Hawk.put(getApplication<Application>().getString(R.string.hawk_authSkip), true)
        // Fired on the caller's thread with no background step, so skipAuth must be called on the
        // main thread.
        authDoneEvent.call()
    }
}
