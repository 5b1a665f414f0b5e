/*
 * Connects the to_pro_act layout to a single image value. setImage stores the asset path, sets bit
 * 0x1 and requests a rebind, and executeBindings loads that asset into the top image view. Bit 0x2
 * marks a full refresh, set by the constructor through invalidateAll; it also underlines the skip
 * button and applies the app font to the title. No click handling or observable fields live here.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class ToProActBindingImpl extends ToProActBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three untagged views are found by id and placed in slots 4, 5 and 6. mapBindings sizes
        // the array to 7 so it holds these plus the tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_skip, 4);
        sViewsWithIds.put(R.id.iv_appImage, 5);
        sViewsWithIds.put(R.id.bt_toPro, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ToProActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToProActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as btSkip 3, btToPro 6, ivAppImage 5, ivSkip 4 and tvTitle 2. The image value
        // goes to slot 1, mboundView1, not to ivAppImage.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btSkip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reruns both blocks in executeBindings, since masks 0x2 and 0x3 each
                // contain it.
                mDirtyFlags = 0x2L;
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
        // Only BR.image is accepted; any other id returns false, and a non-String value fails the
        // cast.
        if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 triggers only the image load; the underline and font are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setImage running meanwhile leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        // The underline and app font are constant, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            com.soldeto.spartan.util.Bindings.setUnderline(this.btSkip, true);
                com.soldeto.spartan.util.Bindings.setAppFont(this.tvTitle, true);
        }
        // 0x3 covers an image change or a full refresh; a null image is passed to bindAssetImage
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.soldeto.spartan.util.ImageBinding.bindAssetImage(this.mboundView1, image);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
