/*
 * Keeps the plan-conflict dialog's list in step with the view model's item list. Setters and
 * list-change callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and, when a relevant bit is set, passes the
 * current items to Bindings.setItems for the RecyclerView. A later change to mItems reaches the
 * view through the observer kept on local field 0.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.plan_conflict.PlanConflictListener;
import com.soldeto.spartan.plan_conflict.PlanConflictViewModel;

/**
 * Binding of plan_conflict_dialog (as the data-binding compiler generates it): the view model's
 * plans fill the list.
 */
public class PlanConflictDialogBindingImpl extends PlanConflictDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression take the slots after the bound ones (root 0,
        // list 1), which is why the text views are read from 2 and 3 below.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PlanConflictDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlanConflictDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing the tag mapBindings used to find this view leaves the tag free for other use.
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x8 alone passes the mask in executeBindings.
            mDirtyFlags = 0x8L;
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
        if (BR.listener == variableId) {
            setListener((PlanConflictListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PlanConflictViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable PlanConflictListener Listener) {
        // Only stores the listener: no bit is raised, and 0x2 lies outside the 0xd mask, so this
        // never rebinds the list.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable PlanConflictViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered mItems list, so any change to it marks bit 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving mid-bind sets fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        ObservableList viewModelMItems = mViewModel != null ? mViewModel.mItems : null;
        // Run on every pass so a replaced view model moves the observer to its own list; with no
        // view model, null drops it.
        updateRegistration(0, viewModelMItems);
        // 0xd is items 0x1, viewModel 0x4 and invalidate 0x8; after setViewModel the flags are
        // 0x4, and 0x4 & 0xd is nonzero, so the list is rebound.
        if ((dirtyFlags & 0xdL) != 0) {
            com.soldeto.spartan.util.Bindings.setItems(this.list, viewModelMItems);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mItems
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
