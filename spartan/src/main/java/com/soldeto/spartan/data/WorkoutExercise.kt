/*
 * Pairs an exercise with its details, which Room reads as embedded columns, and can be passed as a
 * Parcelable.
 */
package com.soldeto.spartan.data

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkoutExercise(
    @Embedded var exercise: Exercise,
    @Embedded var exerciseDetails: ExerciseDetails
) : Parcelable {

    /**
     * Keeps the exercise given at construction, even if exercise is reassigned later.
     */
    @Ignore var default: Exercise = exercise
    @Ignore var easier: Exercise? = null
    @Ignore var harder: Exercise? = null

    fun hasModifications(): Boolean {
        // A circuit always returns false, even when variants are set.
        return this.exerciseDetails.type != "circuit" && (harder != null || easier != null)
    }
}
