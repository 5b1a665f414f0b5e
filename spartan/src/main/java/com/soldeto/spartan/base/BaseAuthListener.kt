/*
 * Sign-in screen actions: three providers, skip, and two error-recovery choices.
 */
package com.soldeto.spartan.base

interface BaseAuthListener {
    fun onSkipClick()
    fun onFacebookClick()
    fun onTwitterClick()
    fun onGoogleClick()
    fun onErrorTryClick()
    fun onErrorEnClick()
}
