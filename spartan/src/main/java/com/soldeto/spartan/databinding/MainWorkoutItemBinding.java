/*
 * Declares the typed handle for the main_workout_item layout: five public view references, a
 * bindable workout and static factories that inflate or bind that layout. A subclass receives the
 * found views through the constructor and must implement setWorkout, while getWorkout returns
 * whatever was last stored in the protected field.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Workout;

public abstract class MainWorkoutItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fLocked;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvEquipmentTags;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTags;
    @Bindable
    protected Workout mWorkout;

    /**
     * The views arrive already looked up, which lets the fields be final; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected MainWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fLocked
            , TextView tvDuration
            , TextView tvEquipmentTags
            , TextView tvName
            , TextView tvTags
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fLocked = fLocked;
        this.tvDuration = tvDuration;
        this.tvEquipmentTags = tvEquipmentTags;
        this.tvName = tvName;
        this.tvTags = tvTags;
    }

    public static MainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters for the inflated card; attachToRoot decides
        // whether the card is also added to it.
        return (MainWorkoutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_workout_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainWorkoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (MainWorkoutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_workout_item, null, false, component);
    }

    public static MainWorkoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainWorkoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from main_workout_item instead of inflating a new
        // one.
        return (MainWorkoutItemBinding) bind(component, view, R.layout.main_workout_item);
    }

    /**
     * The implementation below stores the workout, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setWorkout(@Nullable Workout workout);

    @Nullable
    public Workout getWorkout() {
        return mWorkout;
    }
}
