/*
 * Abstract binding for the view_training_plan_frag layout, holding its RecyclerView and the
 * ViewTrainingPlanViewModel variable. The static inflate and bind helpers either inflate the
 * layout or attach to an existing view of it, and cast the result to this type.
 * ViewTrainingPlanFragBindingImpl implements setViewModel and the rebind logic.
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
import com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel;

public abstract class ViewTrainingPlanFragBinding extends ViewDataBinding {

    protected ViewTrainingPlanFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        // _localFieldCount is the number of observables the subclass tracks;
        // ViewTrainingPlanFragBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * The RecyclerView is also the layout's root, since the subclass takes it from slot 0.
     */
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView list;

    @Bindable
    protected ViewTrainingPlanViewModel mViewModel;

    public abstract void setViewModel(@Nullable ViewTrainingPlanViewModel viewModel);

    @Nullable
    public ViewTrainingPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewTrainingPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class tied to
        // R.layout.view_training_plan_frag.
        return (ViewTrainingPlanFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_frag, root, attachToRoot, component);
    }

    @NonNull
    public static ViewTrainingPlanFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false inflate the view without a parent, so the caller must
        // attach it.
        return (ViewTrainingPlanFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_training_plan_frag, null, false, component);
    }
    @NonNull
    public static ViewTrainingPlanFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTrainingPlanFragBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ViewTrainingPlanFragBinding)bind(component, view, R.layout.view_training_plan_frag);
    }
}
