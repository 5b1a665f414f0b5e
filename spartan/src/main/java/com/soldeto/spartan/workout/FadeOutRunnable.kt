/*
 * Fades the player overlay to fully transparent over 500 milliseconds when it is posted and run.
 */
package com.soldeto.spartan.workout

import android.animation.ObjectAnimator

internal class FadeOutRunnable(private val observer: PlayerOverlayObserver) : Runnable {

    override fun run() {
        // Starting from the current alpha rather than a fixed value keeps the fade from jumping.
        val fadeOut = ObjectAnimator.ofFloat(observer.fragment.binding.playerOverlay,
                "alpha", observer.fragment.binding.playerOverlay.alpha, 0f)
        fadeOut.duration = 500
        fadeOut.start()
    }
}
