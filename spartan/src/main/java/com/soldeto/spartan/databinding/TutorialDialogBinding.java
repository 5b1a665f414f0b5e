/*
 * Abstract base for the tutorial_dialog layout. It exposes the got-it button and two text views,
 * and holds bindable title and description strings whose setters are left to the implementing
 * class. The getters return the stored strings, which are null until set. The static inflate and
 * bind overloads resolve to inflateInternal or bind with R.layout.tutorial_dialog, and use
 * DataBindingUtil's default component when none is given.
 */
package com.soldeto.spartan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.soldeto.spartan.R;

public abstract class TutorialDialogBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton btGotIt;
    public final android.widget.TextView tvDes;
    public final android.widget.TextView tvTitle;
    /**
     * The title and description are protected so the implementing setters can write them before
     * pushing them to the views.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mDescription;

    /**
     * The three views are supplied by the subclass from its mapped slots; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected TutorialDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btGotIt, android.widget.TextView tvDes, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btGotIt = btGotIt;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setDescription(@Nullable String Description);
    @Nullable
    public String getDescription() {
        return mDescription;
    }
    @NonNull
    public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.tutorial_dialog; the cast holds only when that layout maps to this
        // binding type.
        return (TutorialDialogBinding)inflateInternal(inflater, R.layout.tutorial_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the caller must attach the returned root view
        // itself.
        return (TutorialDialogBinding)inflateInternal(inflater, R.layout.tutorial_dialog, null, false, bindingComponent);
    }
    @NonNull
    public static TutorialDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TutorialDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view, which must come from tutorial_dialog, or the cast
        // fails.
        return (TutorialDialogBinding)bind(bindingComponent, view, R.layout.tutorial_dialog);
    }
}
