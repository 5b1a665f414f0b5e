/*
 * Feeds the plans of the view model's package item into the RecyclerView through
 * Bindings.setItems. setViewModel sets bit 0x2, a change on the view model's mPackageItem field
 * sets 0x1, and invalidateAll sets 0x4; each requests a rebind. executeBindings consumes the bits,
 * re-registers on the current field and passes the plans list. It passes null when there is no
 * view model or no item.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;

public class ViewPackageFragBindingImpl extends ViewPackageFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewPackageFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 FrameLayout root, 1 list. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewPackageFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, mPackageItem, registered at slot 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate the views.
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside the 0x7 mask, forcing the list to be refilled on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while some requested rebind is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.view_package.ViewPackageViewModel) variable);
        } else {
            // Only the viewModel id is accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.view_package.ViewPackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks a swapped view model; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, which marks bit 0x1; other field ids trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock, so no bit is lost to a change that
        // arrives during the pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_package.ViewPackageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.PackageItem> viewModelMPackageItem = null;
        com.soldeto.spartan.data.PackageItem packageItem = null;
        // Any of the three bits refills the list. For example, flags of 0x1 after a new package
        // item give 0x1 & 0x7 = 0x1, so setItems runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelMPackageItem = viewModel.mPackageItem;
            }
            // Registering on every pass keeps the listener on the current view model's field; a
            // null field drops it.
            updateRegistration(0, viewModelMPackageItem);
            if (viewModelMPackageItem != null) {
                packageItem = viewModelMPackageItem.get();
            }
            com.soldeto.spartan.util.Bindings.setItems(this.list, packageItem != null ? packageItem.getPlans() : null);
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPackageItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
