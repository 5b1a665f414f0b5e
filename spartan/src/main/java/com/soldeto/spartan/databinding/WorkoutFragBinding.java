/*
 * Base class for the binding of the workout_frag layout. It holds final references to the workout
 * screen's views: the video player and its text overlay, two RecyclerViews, the rest and
 * alternative panels, the swipe pager with its back and next rows, and the next-up preview. It
 * also holds a bindable WorkoutViewModel and WorkoutListener whose setters a subclass implements.
 * The subclass constructor must pass every view already found in the layout, in the parameter
 * order. The static inflate and bind helpers create or attach an instance for
 * R.layout.workout_frag.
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
 * Base binding of the workout_frag layout: the workout player.
 */
public abstract class WorkoutFragBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView circuitList;
    @NonNull
    public final android.widget.LinearLayout clAlternative;
    @NonNull
    public final android.widget.LinearLayout clRest;
    @NonNull
    public final android.widget.FrameLayout flSwipeBackground;
    @NonNull
    public final android.widget.ImageView ivAlternative;
    @NonNull
    public final android.widget.ImageView ivListArrow;
    @NonNull
    public final android.widget.ImageView ivNextExercise;
    @NonNull
    public final android.widget.ImageView ivNextRest;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.LinearLayout llSwipeBack;
    @NonNull
    public final android.widget.LinearLayout llSwipeNext;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final android.widget.TextView playerOverlay;
    @NonNull
    public final android.widget.ProgressBar progressBarRest;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNextExercise;
    @NonNull
    public final android.widget.TextView tvNextUp;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpSwipe;
    /**
     * A subclass's setViewModel is meant to write this field along with scheduling a rebind;
     * assigning it directly refreshes nothing.
     */
    @Bindable
    protected com.soldeto.spartan.workout.WorkoutViewModel mViewModel;
    /**
     * A subclass's setListener writes this field; getListener returns whatever was set last, or
     * null.
     */
    @Bindable
    protected com.soldeto.spartan.workout.WorkoutListener mListener;

    /**
     * Arguments are assigned by position, so the subclass must pass them in exactly this order.
     * Neighbours of the same type, such as circuitList and list, the four LinearLayouts or the two
     * TextViews, would be swapped silently if misordered, with no cast failing.
     */
    protected WorkoutFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , androidx.recyclerview.widget.RecyclerView circuitList
            , android.widget.LinearLayout clAlternative
            , android.widget.LinearLayout clRest
            , android.widget.FrameLayout flSwipeBackground
            , android.widget.ImageView ivAlternative
            , android.widget.ImageView ivListArrow
            , android.widget.ImageView ivNextExercise
            , android.widget.ImageView ivNextRest
            , androidx.recyclerview.widget.RecyclerView list
            , android.widget.LinearLayout llSwipeBack
            , android.widget.LinearLayout llSwipeNext
            , com.google.android.exoplayer2.ui.PlayerView playerView
            , android.widget.TextView playerOverlay
            , android.widget.ProgressBar progressBarRest
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView tvNextExercise
            , android.widget.TextView tvNextUp
            , androidx.viewpager2.widget.ViewPager2 vpSwipe
    ) {
        // _localFieldCount sizes the base class's table of watched observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.circuitList = circuitList;
        this.clAlternative = clAlternative;
        this.clRest = clRest;
        this.flSwipeBackground = flSwipeBackground;
        this.ivAlternative = ivAlternative;
        this.ivListArrow = ivListArrow;
        this.ivNextExercise = ivNextExercise;
        this.ivNextRest = ivNextRest;
        this.list = list;
        this.llSwipeBack = llSwipeBack;
        this.llSwipeNext = llSwipeNext;
        this.playerView = playerView;
        this.playerOverlay = playerOverlay;
        this.progressBarRest = progressBarRest;
        this.toolbar = toolbar;
        this.tvNextExercise = tvNextExercise;
        this.tvNextUp = tvNextUp;
        this.vpSwipe = vpSwipe;
    }

    /**
     * Implementations store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.soldeto.spartan.workout.WorkoutViewModel viewModel);

    @Nullable
    public com.soldeto.spartan.workout.WorkoutViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the listener; null is allowed.
     */
    public abstract void setListener(@Nullable com.soldeto.spartan.workout.WorkoutListener listener);

    @Nullable
    public com.soldeto.spartan.workout.WorkoutListener getListener() {
        return mListener;
    }

    @NonNull
    public static WorkoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates workout_frag and returns the binding made for it, or fails the
        // cast if the layout's binding type differs.
        return ViewDataBinding.<WorkoutFragBinding>inflateInternal(inflater, R.layout.workout_frag, root, attachToRoot, component);
    }

    @NonNull
    public static WorkoutFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WorkoutFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and left unattached, so the caller must add the
        // root view itself.
        return ViewDataBinding.<WorkoutFragBinding>inflateInternal(inflater, R.layout.workout_frag, null, false, component);
    }

    public static WorkoutFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WorkoutFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated workout_frag layout, since the lookup goes by
        // that layout id.
        return (WorkoutFragBinding) bind(component, view, R.layout.workout_frag);
    }
}
