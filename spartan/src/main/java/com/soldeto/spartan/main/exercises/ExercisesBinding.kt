/*
 * Joins an exercise's tag names into one comma-separated line for a TextView bound through the
 * exerciseDetails attribute; a null exercise leaves the text untouched.
 */
package com.soldeto.spartan.main.exercises

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.soldeto.spartan.data.Exercise
import kotlin.jvm.JvmStatic

/**
 * Binding adapters for exercise views.
 */
object ExercisesBinding {

    @BindingAdapter("app:exerciseDetails")
    @JvmStatic
    fun bindExerciseTags(
        view: TextView,
        exercise: Exercise?
    ) {
        exercise?.let {
            var s = ""
            // Each name gets a trailing ", ", so tags A and B build "A, B, " and the last two
            // characters are cut to give "A, B"; with no tags the text becomes empty.
            for (tag in it.tags!!) {
                s += "${tag.name}, "
            }
            view.text = if (s.length > 2){
                s.substring(0, s.length - 2)
            }
            else ""
        }
    }
}
