/*
 * Exposes the day, name and workout text views of the main_plan_custom_item layout. It holds the
 * Plan they describe and the BaseRecyclerListener that is told about clicks. Plan and listener are
 * @Bindable fields written only through abstract setters, which the subclass implements to set a
 * dirty bit and rebind. The getters return whatever was last set. The static inflate and bind
 * overloads all resolve to R.layout.main_plan_custom_item, with either the default or a supplied
 * binding component.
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
 * Base binding of the main_plan_custom_item layout: the active personal plan.
 */
public abstract class MainPlanCustomItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvWorkout;
    /**
     * Written only through setPlan, so the name, workout and day views refresh together.
     */
    @Bindable
    protected com.soldeto.spartan.data.Plan mPlan;
    /**
     * Read when the card is clicked, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    @Bindable
    protected com.soldeto.spartan.util.recycler_view.BaseRecyclerListener mListener;

    /**
     * Views are passed as day, name, workout, and the subclass maps them from slots 3, 1 and 2.
     */
    protected MainPlanCustomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvDay
            , android.widget.TextView tvName
            , android.widget.TextView tvWorkout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDay = tvDay;
        this.tvName = tvName;
        this.tvWorkout = tvWorkout;
    }

    /**
     * Null is accepted, and the subclass then leaves the text views as they were.
     */
    public abstract void setPlan(@Nullable com.soldeto.spartan.data.Plan plan);

    @Nullable
    public com.soldeto.spartan.data.Plan getPlan() {
        return mPlan;
    }

    /**
     * A null listener makes card clicks do nothing.
     */
    public abstract void setListener(@Nullable com.soldeto.spartan.util.recycler_view.BaseRecyclerListener listener);

    @Nullable
    public com.soldeto.spartan.util.recycler_view.BaseRecyclerListener getListener() {
        return mListener;
    }

    @NonNull
    public static MainPlanCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPlanCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainPlanCustomItemBinding>inflateInternal(inflater, R.layout.main_plan_custom_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainPlanCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainPlanCustomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller must attach the returned root itself.
        return ViewDataBinding.<MainPlanCustomItemBinding>inflateInternal(inflater, R.layout.main_plan_custom_item, null, false, component);
    }

    public static MainPlanCustomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainPlanCustomItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated main_plan_custom_item layout for the cast to
        // hold.
        return (MainPlanCustomItemBinding) bind(component, view, R.layout.main_plan_custom_item);
    }
}
