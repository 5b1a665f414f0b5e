/*
 * Abstract binding for the view_training_plan_header layout, exposing its tag chip group, progress
 * bar and three text views, with a single Plan variable. The static inflate and bind helpers
 * create, or attach to, the binding for that layout and cast it to this type.
 * ViewTrainingPlanHeaderBindingImpl implements setPlan and writes the plan's tags, description and
 * progress into these views.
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

public abstract class ViewTrainingPlanHeaderBinding extends ViewDataBinding {

    protected ViewTrainingPlanHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup cgTags
        , android.widget.ProgressBar progress
        , android.widget.TextView tvDescription
        , android.widget.TextView tvProgress
        , android.widget.TextView tvTotalDays
        ) {
        // ViewTrainingPlanHeaderBindingImpl passes 0 here, because it observes nothing inside the
        // plan.
        super(_bindingComponent, _root, _localFieldCount);
        this.cgTags = cgTags;
        this.progress = progress;
        this.tvDescription = tvDescription;
        this.tvProgress = tvProgress;
        this.tvTotalDays = tvTotalDays;
    }

    /**
     * Each view field is assigned once in the constructor from the slots that the subclass maps.
     */
    @Nullable
    public final com.google.android.material.chip.ChipGroup cgTags;
    @Nullable
    public final android.widget.ProgressBar progress;
    @Nullable
    public final android.widget.TextView tvDescription;
    @Nullable
    public final android.widget.TextView tvProgress;
    @Nullable
    public final android.widget.TextView tvTotalDays;

    @Bindable
    protected com.soldeto.spartan.data.Plan mPlan;

    public abstract void setPlan(@Nullable com.soldeto.spartan.data.Plan plan);

    @Nullable
    public com.soldeto.spartan.data.Plan getPlan() {
        return mPlan;
    }

    @NonNull
    public static ViewTrainingPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class tied to
        // R.layout.view_training_plan_header.
        return (ViewTrainingPlanHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_header, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTrainingPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and not attached; the caller must add it.
        return (ViewTrainingPlanHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_header, null, false, component);
    }
    @NonNull
    public static ViewTrainingPlanHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view that was inflated from this layout.
        return (ViewTrainingPlanHeaderBinding)bind(component, view, R.layout.view_training_plan_header);
    }
}
