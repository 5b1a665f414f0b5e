/*
 * Typed handle for the plan_conflict_dialog layout: a RecyclerView list, a description and a title
 * text view, plus two bindable variables, a listener and a view model. Static factories inflate
 * the layout or wrap an existing view and cast the result to this type. An implementing class
 * supplies the two setters, and the getters return whatever those setters last stored in the
 * protected fields.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.plan_conflict.PlanConflictListener;
import com.soldeto.spartan.plan_conflict.PlanConflictViewModel;

public abstract class PlanConflictDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected PlanConflictListener mListener;
    @Bindable
    protected PlanConflictViewModel mViewModel;

    /**
     * The three views arrive already looked up, so the public fields can be final;
     * _localFieldCount is the number of observed fields in the subclass.
     */
    protected PlanConflictDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView list
            , TextView tvDes
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    public static PlanConflictDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanConflictDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters; attachToRoot decides whether the inflated
        // dialog view is also added to it.
        return (PlanConflictDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plan_conflict_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static PlanConflictDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlanConflictDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, which suits a dialog that sets the returned root as its own content.
        return (PlanConflictDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.plan_conflict_dialog, null, false, component);
    }

    public static PlanConflictDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanConflictDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from plan_conflict_dialog rather than creating a new one.
        return (PlanConflictDialogBinding) bind(component, view, R.layout.plan_conflict_dialog);
    }

    public abstract void setListener(@Nullable PlanConflictListener listener);

    @Nullable
    public PlanConflictListener getListener() {
        return mListener;
    }

    /**
     * How the view model reaches the list and text views is left to the implementing class.
     */
    public abstract void setViewModel(@Nullable PlanConflictViewModel planConflictViewModel);

    @Nullable
    public PlanConflictViewModel getViewModel() {
        return mViewModel;
    }
}
