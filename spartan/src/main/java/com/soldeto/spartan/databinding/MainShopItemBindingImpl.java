/*
 * Keeps the shop row's views in step with its package item and listener. Each setter records its
 * value, raises a dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and writes only the views those bits cover. Click handling is set up once. Two
 * callbacks, numbered 1 for the whole card and 2 for the buy button, lead into
 * _internalCallbackOnClick, which reads the current listener and item when the click happens.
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
import com.soldeto.spartan.generated.callback.OnClickListener;

public class MainShopItemBindingImpl extends MainShopItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, so every slot is filled from the layout's binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public MainShopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: 0 is the card, 1 the image, 2 the name, 3 the description and 4 the buy
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super expects btBuy, image, tvDes, tvName in that order, so slots 4, 1, 3, 2 are read to
        // match it. The 0 is the count of observed fields, and there are none.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The binding tags have done their job in mapBindings, so they are removed from the views.
        this.image.setTag(null);
        this.tvName.setTag(null);
        this.tvDes.setTag(null);
        this.btBuy.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback is made once and reused, so a rebind never replaces the click listeners.
        // The number selects the case in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Bit 0x4 makes the first executeBindings fill the item views and attach both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits instead of ORing them. Pending item or listener
            // bits are therefore dropped, but 0x4 alone still refreshes the item views because
            // executeBindings tests 0x5.
            mDirtyFlags = 0x4L;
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
        if (BR.packageItem == variableId) {
            setPackageItem((com.soldeto.spartan.data.PackageItem) variable);
        } else if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.main.shop.ShopListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPackageItem(@Nullable com.soldeto.spartan.data.PackageItem PackageItem) {
        this.mPackageItem = PackageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.packageItem hear of the change at once, before the deferred rebind runs.
        notifyPropertyChanged(BR.packageItem);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.soldeto.spartan.main.shop.ShopListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.data.PackageItem packageItem = mPackageItem;
        com.soldeto.spartan.main.shop.ShopListener listener = mListener;
        // The test 0x5 passes when the item changed or a full invalidate is pending. Example:
        // right after construction the flags are 0x4, and setPackageItem makes them 0x5, so both
        // blocks below run. When packageItem is null, the views keep whatever they last showed.
        if ((dirtyFlags & 0x5L) != 0 && packageItem != null) {
            com.soldeto.spartan.util.PackageBinding.bindPackageImage(this.image, packageItem);
            this.tvName.setText(packageItem.getName());
            this.tvDes.setText(packageItem.getDescription());
            // A bought package has nothing left to buy.
            this.btBuy.setVisibility(packageItem.isPurchased() ? View.GONE : View.VISIBLE);
        }
        // Only a full invalidate reattaches the listeners. A later setListener sets only flag 0x2
        // and changes nothing here, yet it still takes effect because the callbacks look up
        // mListener on every click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.btBuy.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is passed on even when it is null. Only a null listener stops the call.
        switch (sourceId) {
            case 1: {
                com.soldeto.spartan.main.shop.ShopListener listener = mListener;
                com.soldeto.spartan.data.PackageItem packageItem = mPackageItem;
                if (listener != null) {
                    listener.onItemClick(packageItem, callbackArg_0);
                }
                break;
            }
            case 2: {
                com.soldeto.spartan.main.shop.ShopListener listener = mListener;
                com.soldeto.spartan.data.PackageItem packageItem = mPackageItem;
                if (listener != null) {
                    listener.onPurchaseClick(packageItem, callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any rebind can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageItem
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
