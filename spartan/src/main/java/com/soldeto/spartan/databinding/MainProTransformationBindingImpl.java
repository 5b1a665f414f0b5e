/*
 * Implements the main_pro_transformation binding with no data expressions. It maps five views by
 * id into slots 1 to 5, passes them to the base constructor and keeps the root LinearLayout. A
 * rebind only resets the dirty flag, and setVariable and onFieldChange always return false, so the
 * pictures and texts come from code that sets the public fields.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.R;

public class MainProTransformationBindingImpl extends MainProTransformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor, with slot 0 for the root;
        // reordering them would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_before, 1);
        sViewsWithIds.put(R.id.iv_after, 2);
        sViewsWithIds.put(R.id.tv_days, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainProTransformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainProTransformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Always false, since no variable exists on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to zero, because no view is bound to data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
