/*
 * Abstract binding for the view_exercise_frag layout: it exposes an ExoPlayer PlayerView and the
 * details TextView as fields, holds the exercise view model for a subclass to bind, and offers
 * static inflate and bind factories. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_exercise_frag.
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
 * Base binding of the view_exercise_frag layout: the exercise video and its details.
 */
public abstract class ViewExerciseFragBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the subclass binds no data to it, only to tvDetails.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.TextView tvDetails;
    /**
     * Protected so the subclass setter can store it; getViewmodel returns the last value, possibly
     * null.
     */
    @Bindable
    protected com.soldeto.spartan.view_exercise.ViewExerciseViewModel mViewmodel;

    /**
     * Subclasses must pass playerView before tvDetails, matching this parameter order.
     */
    protected ViewExerciseFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.exoplayer2.ui.PlayerView playerView
            , android.widget.TextView tvDetails
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.tvDetails = tvDetails;
    }

    public abstract void setViewmodel(@Nullable com.soldeto.spartan.view_exercise.ViewExerciseViewModel viewmodel);

    @Nullable
    public com.soldeto.spartan.view_exercise.ViewExerciseViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ViewExerciseFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewExerciseFragBinding>inflateInternal(inflater, R.layout.view_exercise_frag, root, attachToRoot, component);
    }

    @NonNull
    public static ViewExerciseFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExerciseFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, leaving the caller to place the root view.
        return ViewDataBinding.<ViewExerciseFragBinding>inflateInternal(inflater, R.layout.view_exercise_frag, null, false, component);
    }

    public static ViewExerciseFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewExerciseFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_exercise_frag.
        return (ViewExerciseFragBinding) bind(component, view, R.layout.view_exercise_frag);
    }
}
