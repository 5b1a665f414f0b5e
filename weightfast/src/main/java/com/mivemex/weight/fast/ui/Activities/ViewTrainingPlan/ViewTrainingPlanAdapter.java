/*
 * Supplies the workout rows of one training plan, loaded once from the database by plan uid when
 * the adapter is built. Every position uses the same row type and a ViewTrainingPlanHolder. Each
 * holder gets the activity, the isActive flag and the shared ActivePlan along with its binding.
 * ViewTrainingPlan also reads the list through getArray, indexing it by the active day.
 */
package com.mivemex.weight.fast.ui.Activities.ViewTrainingPlan;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.databinding.ViewTrainingPlanWorkoutRowBinding;

import java.util.ArrayList;

public class ViewTrainingPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int WORKOUT = 0;
    private static final int WORKOUTS = 1;

    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<WorkoutObject> workoutsArray;
    private boolean isActive;
    private ActivePlan activePlan;

    /**
     * The activity must be a ViewTrainingPlan, because it is cast to reach getDb.
     */
    ViewTrainingPlanAdapter(Activity activity, int planUid, boolean isActive, ActivePlan activePlan) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.isActive = isActive;
        this.activePlan = activePlan;
        workoutsArray = ((ViewTrainingPlan) activity).getDb().getTrainingPlanWorkoutMethods().getWorkouts(planUid);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one layout and holder class.
        return WORKOUTS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewTrainingPlanHolder(activity, (ViewTrainingPlanWorkoutRowBinding) DataBindingUtil.inflate(inflater, R.layout.view_training_plan_workout_row, parent, false), isActive, activePlan);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewTrainingPlanHolder) holder).bind(workoutsArray.get(position));
    }

    @Override
    public int getItemCount() {
        return workoutsArray.size();
    }

    /**
     * Returns the adapter's own list without copying, so changes made through it change what the
     * adapter shows.
     */
    public ArrayList<WorkoutObject> getArray() {
        return workoutsArray;
    }
}
