/*
 * Callbacks for the workout screen's controls, one per user action, such as next, quit or skipping
 * rest.
 */
package com.soldeto.spartan.workout

interface WorkoutListener {

    fun nextClick()

    fun alternativeClick()

    fun expandCollapseListClick()

    fun backClick()

    fun resumeClick()

    fun add15Click()

    fun remove15Click()

    fun quitClick()

    fun startCircuitClick()

    fun restSkipClick()

    fun skipWarmUp()
}
