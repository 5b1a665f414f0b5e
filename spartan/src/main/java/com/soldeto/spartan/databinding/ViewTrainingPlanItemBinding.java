/*
 * Abstract binding for one row of the view_training_plan_item layout, exposing the done icon, the
 * day label, and the workout name, duration and equipment text views. It has three variables: the
 * workout, the current day and the row position. Each has a getter here, and its setter is left to
 * a concrete subclass. The static inflate and bind helpers create the binding for that layout or
 * attach it to an existing view.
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
import com.soldeto.spartan.data.Workout;

public abstract class ViewTrainingPlanItemBinding extends ViewDataBinding {

    protected ViewTrainingPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDone
        , android.widget.TextView tvDay
        , android.widget.TextView workoutDuration
        , android.widget.TextView workoutEquipment
        , android.widget.TextView workoutName
        ) {
        // Each view field is set once here, from the views that the concrete subclass maps out of
        // the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDone = ivDone;
        this.tvDay = tvDay;
        this.workoutDuration = workoutDuration;
        this.workoutEquipment = workoutEquipment;
        this.workoutName = workoutName;
    }

    @Nullable
    public final android.widget.ImageView ivDone;
    @Nullable
    public final android.widget.TextView tvDay;
    @Nullable
    public final android.widget.TextView workoutDuration;
    @Nullable
    public final android.widget.TextView workoutEquipment;
    @Nullable
    public final android.widget.TextView workoutName;

    @Bindable
    protected Workout mWorkout;
    /**
     * Being plain ints, the current day and the position read 0 until their setters are called.
     */
    @Bindable
    protected int mCurrentDay;
    @Bindable
    protected int mPosition;

    /**
     * The setters are abstract, so the concrete subclass decides which dirty bits to raise and how
     * a rebind is scheduled.
     */
    public abstract void setWorkout(@Nullable Workout workout);
    public abstract void setCurrentDay(int currentDay);
    public abstract void setPosition(int position);

    @Nullable
    public Workout getWorkout() {
        return mWorkout;
    }
    public int getCurrentDay() {
        return mCurrentDay;
    }
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ViewTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class tied to
        // R.layout.view_training_plan_item.
        return (ViewTrainingPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached; the caller must attach it.
        return (ViewTrainingPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_item, null, false, component);
    }
    @NonNull
    public static ViewTrainingPlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated row view of this layout instead of inflating a new one.
        return (ViewTrainingPlanItemBinding)bind(component, view, R.layout.view_training_plan_item);
    }
}
