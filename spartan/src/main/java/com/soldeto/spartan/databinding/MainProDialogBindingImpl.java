/*
 * Binds the pro dialog. On a full refresh it sets the pro logo, applies the app font to both
 * titles and fills the feature list; when only the items change, it refreshes just the list.
 * setItems and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings copies
 * and clears those bits under the object lock before touching any view.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.main.pro.ProBinding;
import com.soldeto.spartan.util.Bindings;
import com.soldeto.spartan.util.ImageBinding;

import java.util.List;
import java.util.Map;

public class MainProDialogBindingImpl extends MainProDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 to 8. This lets the
        // superclass fields for the back arrow, the two dividers and the go button be filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.divider_2, 7);
        sViewsWithIds.put(R.id.bt_go, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainProDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0 to 8; 5 to 8 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainProDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Only views with binding expressions have tags cleared here. ivBack, the dividers and
        // btGo were found by id and are left untouched.
        this.ivProIcon.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies in both masks used by executeBindings.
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
        if (BR.items == variableId) {
            // The cast checks only that the value is a List; the element types are not checked at
            // this point.
            setItems((List<Map<String, String>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable List<Map<String, String>> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x1 alone skips the logo and font block and rebinds only the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.items);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Map<String, String>> items = mItems;
        // The logo and fonts never change, so they are applied only on a full refresh. For
        // example, flags 0x1 skip this block, while 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBinding.bindImage(this.ivProIcon, getDrawableFromResource(this.ivProIcon, R.drawable.logo_pro));
            Bindings.setAppFont(this.tvTitle, true);
            Bindings.setAppFont(this.tvTitle2, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives items even when they are null, as on the first pass before setItems is
            // called.
            ProBinding.bindProFeatures(this.list, items);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
