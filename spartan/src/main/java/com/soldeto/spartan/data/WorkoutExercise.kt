package com.soldeto.spartan.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkoutExercise(
    var exercise: Exercise,
    var exerciseDetails: ExerciseDetails
) : Parcelable {

    /**
     * Only constructor properties are parcelled, so after unparcelling default equals exercise,
     * easier and harder are null.
     */
    var default: Exercise = exercise
    var easier: Exercise? = null
    var harder: Exercise? = null

    fun hasModifications(): Boolean {
        // Circuit exercises never report modifications.
        return this.exerciseDetails.type != "circuit" && (harder != null || easier != null)
    }
}
