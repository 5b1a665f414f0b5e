/*
 * Binds the package screen. The name from the view model's observable package item goes to the
 * title TextView mboundView1. tvPrice gets the price string, or the buy resource when no price is
 * set. Setting the view model, setting the price or a change on the package item field each sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then rewrites only the views whose
 * inputs changed. The toolbar and container have ids only and receive no values here.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class ViewPackageActBindingImpl extends ViewPackageActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views get fixed slots after the bound ones, toolbar at 3 and container at 4, and
        // mapBindings fills them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewPackageActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 LinearLayout root, 1 name TextView, 2 tvPrice, 3 toolbar, 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewPackageActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field: the package item, at registration slot 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both masks, 0xb and 0xc, so a full invalidate rewrites both the name
            // and the price.
            mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.view_package.ViewPackageViewModel) variable);
        } else if (BR.price == variableId) {
            setPrice((String) variable);
        } else {
            // Only the viewModel and price ids are accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.view_package.ViewPackageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in the name mask 0xb but not in the price mask 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized (this) {
            // Bit 0x4 is in the price mask 0xc only, so a new price does not re-read the package
            // item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // A set on the watched package item field reports BR._all, which marks bit 0x1 for
                // the name.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_package.ViewPackageViewModel viewModel = mViewModel;
        String price = mPrice;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.PackageItem> viewModelMPackageItem = null;
        com.soldeto.spartan.data.PackageItem packageItem = null;
        // 0xb is 0x1, 0x2 and 0x8. For example, after setViewModel alone the flags are 0x2: 0x2 &
        // 0xb is nonzero, so the name is rewritten, while 0x2 & 0xc is 0, so the price is left
        // alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelMPackageItem = viewModel.mPackageItem;
            }
            // Re-registering moves the listener to the current view model's field, or drops it
            // when the field is null.
            updateRegistration(0, viewModelMPackageItem);
            if (viewModelMPackageItem != null) {
                packageItem = viewModelMPackageItem.get();
            }
            TextViewBindingAdapter.setText(this.mboundView1, packageItem != null ? packageItem.getName() : null);
        }
        // 0xc is the price bit 0x4 plus the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            // read price ?? @string/buy
            TextViewBindingAdapter.setText(this.tvPrice, price != null ? price : this.tvPrice.getResources().getString(R.string.buy));
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPackageItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): price
        flag 3 (0x8L): null
    flag mapping end*/
}
