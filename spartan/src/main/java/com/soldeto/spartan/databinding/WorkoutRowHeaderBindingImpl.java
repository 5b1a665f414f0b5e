/*
 * Keeps a header row's single TextView showing the text value. setText and setIsCollapsed each
 * store their value, set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, and writes the text only when the text bit or the full-refresh
 * bit is set. The root view is the TextView itself, so the mapped view array has a single slot.
 */
package com.soldeto.spartan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binds the section header's text.
 */
public class WorkoutRowHeaderBindingImpl extends WorkoutRowHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * All bits are set until invalidateAll in the constructor narrows them to 0x4; the meaning of
     * each bit is in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;

    public WorkoutRowHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One view to map: the root, which the private constructor casts to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WorkoutRowHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and is included in the 0x5 mask, so the first pass
            // writes mText even when setText was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A value of the wrong type fails at the
        // cast.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.isCollapsed == variableId) {
            setIsCollapsed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setIsCollapsed(@Nullable java.lang.Boolean isCollapsed) {
        this.mIsCollapsed = isCollapsed;
        synchronized(this) {
            // This bit is 0x2, which is not in the 0x5 mask. A pass with only this bit leaves the
            // TextView as it was, and the value can still be read through getIsCollapsed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCollapsed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during the update sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the text bit 0x1 plus the full-refresh bit 0x4. After setText and then
        // setIsCollapsed the flags are 0x3, and 0x3 & 0x5 is 0x1, so the text is written once.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, mText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): isCollapsed
        flag 2 (0x4L): null
    flag mapping end*/
}
