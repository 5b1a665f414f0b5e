/*
 * Builds an AlertDialog from the activity's WorkoutViewModel. The default button always shows,
 * while easier and harder show only when the current exercise has them. Each tap calls
 * setAlternative with 0, 1 or 2. The dismiss listener runs after any dismissal, whether a choice
 * was made or not.
 */
package com.soldeto.spartan.workout.alternative

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.soldeto.spartan.R
import com.soldeto.spartan.ViewModelFactory
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.workout.WorkoutViewModel

/**
 * Picks the easier, default or harder variant of the current exercise.
 */
class WorkoutAlternativeDialog : DialogFragment() {

    /**
     * A plain field, so a dialog the FragmentManager recreates has no listener.
     */
    private var dismissListener: Runnable? = null

    fun setDismissListener(listener: Runnable) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelFactory.obtainViewModel(requireActivity(), WorkoutViewModel::class.java)
        // Expects a WorkoutExercise to be current; a rest or null makes this cast throw.
        val exercise = viewModel.currentExercise.value as WorkoutExercise
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(R.string.workout_alternative)
                .setNeutralButton(R.string.workout_defaultExercise) { _, _ -> viewModel.setAlternative(1) }
        if (exercise.easier != null) builder.setNegativeButton(R.string.workout_easierModification) { _, _ -> viewModel.setAlternative(0) }
        if (exercise.harder != null) builder.setPositiveButton(R.string.workout_harderModification) { _, _ -> viewModel.setAlternative(2) }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.run()
    }
}
