/*
 * Declares seven bindable variables for workout_row_exercise: a WorkoutDetailsListener, the
 * WorkoutExercise, and five Boolean flags. Each variable has a getter that returns its protected
 * field and an abstract setter that the subclass implements to store the value and schedule a
 * rebind. No views are exposed as fields. The static inflate and bind methods create or wrap a
 * binding, using the default component unless one is given.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

/**
 * Base binding of the workout_row_exercise layout: an exercise in the player's list.
 */
public abstract class WorkoutRowExerciseBinding extends ViewDataBinding {
    /**
     * Typed as the details screen's WorkoutDetailsListener, not the player's WorkoutListener.
     */
    @Bindable
    protected com.soldeto.spartan.workout.details.WorkoutDetailsListener mListener;
    /**
     * Read by its getter only; it is written through the subclass's setWorkoutExercise.
     */
    @Bindable
    protected com.soldeto.spartan.data.WorkoutExercise mWorkoutExercise;
    /**
     * firstInRound, lastInRound, isCircuit, isActive and isActivePosition are boxed Booleans, so
     * each may be null as well as true or false; every getter returns null until its setter runs.
     */
    @Bindable
    protected java.lang.Boolean mFirstInRound;
    @Bindable
    protected java.lang.Boolean mLastInRound;
    @Bindable
    protected java.lang.Boolean mIsCircuit;
    @Bindable
    protected java.lang.Boolean mIsActive;
    @Bindable
    protected java.lang.Boolean mIsActivePosition;

    /**
     * No views are passed in because the layout exposes none as fields.
     */
    protected WorkoutRowExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Like the six setters below, this one is left to the subclass, which writes the protected
     * field that the matching getter reads.
     */
    public abstract void setListener(@Nullable com.soldeto.spartan.workout.details.WorkoutDetailsListener listener);

    @Nullable
    public com.soldeto.spartan.workout.details.WorkoutDetailsListener getListener() {
        return mListener;
    }

    public abstract void setWorkoutExercise(@Nullable com.soldeto.spartan.data.WorkoutExercise workoutExercise);

    @Nullable
    public com.soldeto.spartan.data.WorkoutExercise getWorkoutExercise() {
        return mWorkoutExercise;
    }

    public abstract void setFirstInRound(@Nullable java.lang.Boolean firstInRound);

    @Nullable
    public java.lang.Boolean getFirstInRound() {
        return mFirstInRound;
    }

    public abstract void setLastInRound(@Nullable java.lang.Boolean lastInRound);

    @Nullable
    public java.lang.Boolean getLastInRound() {
        return mLastInRound;
    }

    public abstract void setIsCircuit(@Nullable java.lang.Boolean isCircuit);

    @Nullable
    public java.lang.Boolean getIsCircuit() {
        return mIsCircuit;
    }

    public abstract void setIsActive(@Nullable java.lang.Boolean isActive);

    @Nullable
    public java.lang.Boolean getIsActive() {
        return mIsActive;
    }

    public abstract void setIsActivePosition(@Nullable java.lang.Boolean isActivePosition);

    @Nullable
    public java.lang.Boolean getIsActivePosition() {
        return mIsActivePosition;
    }

    @NonNull
    public static WorkoutRowExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot true adds the inflated root to it.
        return ViewDataBinding.<WorkoutRowExerciseBinding>inflateInternal(inflater, R.layout.workout_row_exercise, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutRowExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutRowExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the caller must attach the root view itself.
        return ViewDataBinding.<WorkoutRowExerciseBinding>inflateInternal(inflater, R.layout.workout_row_exercise, null, false, component);
    }

    public static WorkoutRowExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutRowExerciseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to be the root of a workout_row_exercise layout.
        return (WorkoutRowExerciseBinding) bind(component, view, R.layout.workout_row_exercise);
    }
}
