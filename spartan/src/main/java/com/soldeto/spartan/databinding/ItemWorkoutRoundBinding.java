/*
 * Gives typed access to the round row's rest card, rest and round text views and horizontal
 * RecyclerView. It also holds the list of WorkoutExercise values that the subclass pushes into
 * that RecyclerView. Only the three-argument inflate with the default component is offered, and
 * there is no getter for the list.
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
 * Base binding of the item_workout_round layout: the rest before a round, its title and the
 * horizontal list of its exercises.
 */
public abstract class ItemWorkoutRoundBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardRest;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView horizontalRv;
    @NonNull
    public final android.widget.TextView tvRest;
    @NonNull
    public final android.widget.TextView tvRound;
    /**
     * Set only through setExercises, so that the dirty flag and the rebind happen.
     */
    @Bindable
    protected java.util.List<com.soldeto.spartan.data.WorkoutExercise> mExercises;

    protected ItemWorkoutRoundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView cardRest
            , androidx.recyclerview.widget.RecyclerView horizontalRv
            , android.widget.TextView tvRest
            , android.widget.TextView tvRound
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRest = cardRest;
        this.horizontalRv = horizontalRv;
        this.tvRest = tvRest;
        this.tvRound = tvRound;
    }

    /**
     * A null list is passed on unchanged to Bindings.setItems.
     */
    public abstract void setExercises(@Nullable java.util.List<com.soldeto.spartan.data.WorkoutExercise> exercises);

    @NonNull
    public static ItemWorkoutRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no bind(View) overload, so rows must be created through this inflate.
        return ViewDataBinding.<ItemWorkoutRoundBinding>inflateInternal(inflater, R.layout.item_workout_round, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
