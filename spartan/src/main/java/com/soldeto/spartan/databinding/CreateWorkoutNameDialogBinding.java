/*
 * Declares the dialog's typed view references and its name variable, leaving rebinding to the Impl
 * subclass. inflate and bind pass DataBindingUtil's default component down and cast the
 * ViewDataBinding created for R.layout.create_workout_name_dialog. For that cast to hold, the
 * layout must be a data-binding layout whose generated binding is this class.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.soldeto.spartan.R;

/**
 * Base binding for the create_workout_name_dialog layout: the bindable name fills etName.
 */
public abstract class CreateWorkoutNameDialogBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button btDismiss;
    public final android.widget.Button btDone;
    public final com.google.android.material.textfield.TextInputEditText etName;
    public final com.google.android.material.textfield.TextInputLayout tilName;
    /**
     * Only the subclass's setName writes this field; getName reads it without triggering a rebind.
     */
    @Bindable
    protected String mName;

    protected CreateWorkoutNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btDismiss, android.widget.Button btDone, com.google.android.material.textfield.TextInputEditText etName, com.google.android.material.textfield.TextInputLayout tilName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDismiss = btDismiss;
        this.btDone = btDone;
        this.etName = etName;
        this.tilName = tilName;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    @NonNull
    public static CreateWorkoutNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This passes the default component so that any globally set component applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateWorkoutNameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding for it.
        return (CreateWorkoutNameDialogBinding)inflateInternal(inflater, R.layout.create_workout_name_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CreateWorkoutNameDialogBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere, and it must be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateWorkoutNameDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CreateWorkoutNameDialogBinding)bind(bindingComponent, view, R.layout.create_workout_name_dialog);
    }
}
