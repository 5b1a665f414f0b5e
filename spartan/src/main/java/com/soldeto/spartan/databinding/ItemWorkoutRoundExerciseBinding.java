/*
 * Gives typed access to the views of one exercise in a round: the rest card and text, the exercise
 * card, and its image, name and duration text. It also holds the Exercise and ExerciseDetails
 * those views show. Both values are @Bindable fields written through abstract setters, which a
 * subclass implements to mark them dirty and rebind. There are no getters, and only the
 * three-argument inflate with the default component is offered.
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
 * Base binding of the item_workout_round_exercise layout: the rest before an exercise and the
 * exercise's card with its picture, name and reps or time.
 */
public abstract class ItemWorkoutRoundExerciseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvExercise;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvRest;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRest;
    @Bindable
    protected com.soldeto.spartan.data.Exercise mExercise;
    /**
     * Set independently of mExercise, so one may be null while the other is set.
     */
    @Bindable
    protected com.soldeto.spartan.data.ExerciseDetails mExerciseDetails;

    /**
     * The six views come in the declared parameter order, so a subclass must cast its binding
     * slots to match this order.
     */
    protected ItemWorkoutRoundExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView cvExercise
            , com.google.android.material.card.MaterialCardView cvRest
            , android.widget.ImageView image
            , android.widget.TextView tvDuration
            , android.widget.TextView tvName
            , android.widget.TextView tvRest
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvExercise = cvExercise;
        this.cvRest = cvRest;
        this.image = image;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvRest = tvRest;
    }

    /**
     * Implementations must mark the exercise dirty and request a rebind.
     */
    public abstract void setExercise(@Nullable com.soldeto.spartan.data.Exercise exercise);

    /**
     * Implementations must mark the details dirty and request a rebind. Null is allowed.
     */
    public abstract void setExerciseDetails(@Nullable com.soldeto.spartan.data.ExerciseDetails exerciseDetails);

    @NonNull
    public static ItemWorkoutRoundExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.<ItemWorkoutRoundExerciseBinding>inflateInternal(inflater, R.layout.item_workout_round_exercise, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
