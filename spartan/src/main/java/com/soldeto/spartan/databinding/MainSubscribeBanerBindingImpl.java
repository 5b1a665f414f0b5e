/*
 * Wires the subscribe banner's two buttons and its card root into the binding, with no variables
 * and nothing to write on rebind. The buttons are found by their ids. The dirty bit only tracks
 * whether a requested rebind has run yet, and hasPendingBindings reports exactly that.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class MainSubscribeBanerBindingImpl extends MainSubscribeBanerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives slot 1 to the subscribe button and slot 2 to the learn-more button. Slot 0 is the
        // card root, which mapBindings finds by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_subscribe, 1);
        sViewsWithIds.put(R.id.bt_learnMore, 2);
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public MainSubscribeBanerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the root card plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainSubscribeBanerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super takes learn-more then subscribe, so slots 2 and 1 are read in that order.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks a pending rebind, and executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable id is recognised, so every call returns false and nothing is stored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a rebind does here. hasPendingBindings stays false afterwards
        // until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
