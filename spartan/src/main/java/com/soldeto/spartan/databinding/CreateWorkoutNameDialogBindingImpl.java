/*
 * Keeps the dialog's text field in step with the name variable. setName or invalidateAll sets a
 * dirty bit and requests a rebind, and executeBindings later takes the bits and writes etName. The
 * flags are read and written under the instance lock, because a setter and the rebinding pass may
 * run on different threads. No observable fields are tracked, so only explicit setName calls cause
 * updates.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binding of create_workout_name_dialog (as the data-binding compiler generates it): the name
 * goes to etName. Bit 0x1 is the name, 0x2 a full invalidate.
 */
public class CreateWorkoutNameDialogBindingImpl extends CreateWorkoutNameDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view ids that have no binding expression to their slots; etName is not listed
        // because its expression gives it slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_name, 2);
        sViewsWithIds.put(R.id.bt_dismiss, 3);
        sViewsWithIds.put(R.id.bt_done, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateWorkoutNameDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 etName, 2 tilName, 3 btDismiss, 4 btDone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreateWorkoutNameDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields agree with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags were set only to find the bound views, so they are cleared once the views are
        // mapped.
        this.etName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so invalidateAll replaces any pending bits.
            mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, meaning the layout has no such variable.
        if (BR.name == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a setName during binding sets its bit again
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setName("Legs") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is set; a
        // full invalidate takes the same path through 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etName, mName);
        }
    }
}
