/*
 * Binds one workout row of a training plan list: the day label comes from the row position, a
 * workout with uId 0 is shown as a rest day, and a done marker appears only when the holder was
 * built with isActive set and the row falls before the active plan's current day. The Activity
 * supplies the string resources and is also handed to the workout object as its context before
 * binding.
 */
package com.mivemex.weight.fast.ui.Activities.ViewTrainingPlan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.databinding.ViewTrainingPlanWorkoutRowBinding;

public class ViewTrainingPlanHolder extends RecyclerView.ViewHolder {
    private ViewTrainingPlanWorkoutRowBinding binding;
    private Activity activity;
    private boolean isActive;
    private ActivePlan activePlan;

    public ViewTrainingPlanHolder(Activity activity, ViewTrainingPlanWorkoutRowBinding binding, boolean isActive, ActivePlan activePlan) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        this.isActive = isActive;
        this.activePlan = activePlan;
    }

    public void bind(WorkoutObject workoutObject) {
        workoutObject.setContext(activity);
        binding.setWorkoutObject(workoutObject);
        binding.textViewDayViewTrainingPlanWorkoutRow
                .setText(String.format(activity.getString(R.string.day), (getAdapterPosition() + 1) + ""));
        // Pending bindings are applied now so that the rest-day texts set below replace the bound
        // texts and are not overwritten by a later binding pass.
        binding.executePendingBindings();
        if (workoutObject.getuId() == 0) {
            binding.textViewNameViewTrainingPlanWorkoutRow.setText(R.string.restDay);
            binding.textViewDurationViewTrainingPlanWorkoutRow.setText("");
            binding.textViewEquipmentViewTrainingPlanWorkoutRow.setText("");
        }
        if (isActive) {
            // Rows before the plan's current day count as done: with getDay() returning 3,
            // positions 0, 1 and 2 show the marker and position 3 onward hide it.
            if (getAdapterPosition() < activePlan.getDay()) {
                binding.imageVIewDoneViewTrainingPlanWorkoutRow.setVisibility(View.VISIBLE);
            } else {
                binding.imageVIewDoneViewTrainingPlanWorkoutRow.setVisibility(View.INVISIBLE);
            }
        } else {
            // Every branch sets the visibility because a recycled holder may still show the marker
            // from an earlier row.
            binding.imageVIewDoneViewTrainingPlanWorkoutRow.setVisibility(View.INVISIBLE);

        }
    }
}
