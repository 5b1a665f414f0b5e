/*
 * Sets the tutorial dialog's title and description text from two string variables. setTitle and
 * setDescription record their bit in mDirtyFlags and ask for a rebind, and executeBindings takes
 * those bits under the lock and writes only the text views whose bits are set. With no observable
 * fields, nothing but the two setters or an invalidate triggers an update.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binding of tutorial_dialog (as the data-binding compiler generates it): title and description
 * go to tvTitle and tvDes. Bit 0x1 is the title, 0x2 the description, 0x4 a full invalidate.
 */
public class TutorialDialogBindingImpl extends TutorialDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no binding expression, so it takes the slot after the bound
        // text views.
        sViewsWithIds.put(R.id.bt_gotIt, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TutorialDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 tvTitle, 2 tvDes, 3 btGotIt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TutorialDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only 0x4, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change can concern this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during binding leaves its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // 0x5 is title 0x1 plus invalidate 0x4; after setDescription alone the flags are 0x2, 0x2
        // & 0x5 is 0, so tvTitle is left alone while 0x2 & 0x6 updates tvDes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvDes, mDescription);
        }
    }
}
