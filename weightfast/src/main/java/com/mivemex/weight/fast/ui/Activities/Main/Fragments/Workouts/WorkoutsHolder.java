/*
 * Binds one workout row and opens the workout's detail screen when the row is clicked. bind hands
 * the workout and this holder, as click handler, to the row's data binding, shows or hides the
 * equipment and duration labels, and fills the tag flow layout. The click starts
 * ViewWorkoutActivity for a result under Workouts.CODE, using a scene transition that includes the
 * system bar backgrounds where the platform supports it.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.databinding.MainWorkoutsRowBinding;
import com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewWorkoutActivity;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import java.util.ArrayList;
import java.util.List;

public class WorkoutsHolder extends RecyclerView.ViewHolder implements ClickHandler<WorkoutObject> {

    private MainWorkoutsRowBinding binding;

    private Activity activity;

    private LayoutInflater inflater;

    public WorkoutsHolder(Activity activity, MainWorkoutsRowBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.activity = activity;
        this.inflater = inflater;
        this.binding = binding;
    }

    public void bind(WorkoutObject workoutObject) {
        // The workout object receives the activity as its context before binding.
        workoutObject.setContext(activity);
        binding.setWorkoutObject(workoutObject);
        binding.setHandlers(this);
        // A uId of 0 hides both the equipment and the duration labels; any other value shows them
        // again, which matters because recycled rows keep the visibility they had before.
        if (workoutObject.getuId() == 0) {
            binding.textViewEquipmentMainWorkoutRow.setVisibility(View.GONE);
            binding.textViewDurationMainWorkoutRow.setVisibility(View.GONE);
        } else {
            binding.textViewEquipmentMainWorkoutRow.setVisibility(View.VISIBLE);
            binding.textViewDurationMainWorkoutRow.setVisibility(View.VISIBLE);
        }
        TagObject.setTagsToFlow(workoutObject.getTagsArray(), inflater, binding.flowLayoutMainWorkoutRow);
        // Forces the binding to apply now instead of on the next frame, so a recycled row never
        // briefly shows the previous workout.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view, WorkoutObject data) {
        Intent intent = new Intent(activity, ViewWorkoutActivity.class);
        // The extra carries getId(), not getuId(), under the key "workoutUid".
        intent.putExtra("workoutUid", data.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Either view can be null, for example when a bar is hidden, so each one joins the
            // transition only if it was found.
            View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
            List<Pair<View, String>> pairs = new ArrayList<>();
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar,
                        Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar,
                        Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
            }
            // Workouts.CODE is used so the result passes the same request-code check that reloads
            // the list after the custom workout screen.
            ActivityCompat.startActivityForResult(activity, intent, Workouts.CODE, ActivityOptions.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle());
        } else {
            activity.startActivityForResult(intent, Workouts.CODE);
        }
    }
}
