/*
 * Binds a list page to MainViewModel. Each rebind gives the RecyclerView the model's mItems and
 * shows the error panel when mError is true. It also fills the panel's icon, title, description
 * and button from the model's getters. mItems and mError are observed under local ids 0 and 1, so
 * a change to either reaches onFieldChange, which sets the matching dirty bit. A new view model
 * sets bit 2 and invalidateAll sets bit 3, and executeBindings tests these bits to decide which
 * views to touch.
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

public class MainFragBindingImpl extends MainFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id, at slot 6. The other views sit in slots 0 to 5, located
        // by binding tags.
        sViewsWithIds.put(R.id.error_button, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MainFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches viewmodel.mItems and slot 1 watches viewmodel.mError.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs after all view fields are assigned, because the scheduled rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It falls inside both the 0xf and 0xc masks, so a full
            // rebind updates the list, the panel visibility and the panel contents.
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
        // Only BR.viewmodel is accepted, and any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.soldeto.spartan.main.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.soldeto.spartan.main.MainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 2 is in both masks, so a new view model refreshes everything it feeds.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field has the dirty bit of its local id.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        // Other field ids are ignored, so a notification for one named property triggers no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model, even if setViewmodel runs meanwhile.
        com.soldeto.spartan.main.MainViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableList viewmodelMItems = null;
        androidx.databinding.ObservableBoolean viewmodelMError = null;
        boolean error = false;
        String errorButton = null;
        // A null view model leaves the items, error flag and button text null or false. The list
        // then gets null and the panel is hidden.
        if (viewmodel != null) {
            viewmodelMItems = viewmodel.mItems;
            viewmodelMError = viewmodel.mError;
            errorButton = viewmodel.getErrorButton();
        }
        // Runs on every pass and moves the observer to the current model's list and flag. Passing
        // null drops the old registration, so a replaced model's changes stop reaching this
        // binding.
        updateRegistration(0, viewmodelMItems);
        updateRegistration(1, viewmodelMError);
        if (viewmodelMError != null) {
            error = viewmodelMError.get();
        }
        // Example: an mError change sets 0x2. 0x2 & 0xf is nonzero, so the list and the panel
        // visibility update, but 0x2 & 0xc is 0, so the icon and texts keep their old values.
        if ((dirtyFlags & 0xfL) != 0) {
            com.soldeto.spartan.util.Bindings.setItems(this.list, viewmodelMItems);
            // The list stays shown with the error, so a filter row above an empty result remains.
            this.mboundView2.setVisibility(error ? View.VISIBLE : View.GONE);
        }
        // These views refresh only when the view model is replaced or on a full rebind. They are
        // skipped when the model is null, which leaves the previous texts in place.
        if ((dirtyFlags & 0xcL) != 0 && viewmodel != null) {
            this.mboundView3.setImageResource(viewmodel.getErrorIcon());
            this.mboundView4.setText(viewmodel.getErrorTitle());
            this.mboundView5.setText(viewmodel.getErrorDes());
            this.errorButton.setText(errorButton);
            // A null button text hides the button, so getErrorButton returning null means no
            // button is shown.
            this.errorButton.setVisibility(errorButton == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Replaced by 0x8 in the constructor's invalidateAll. Bits 0 and 1 match the local field ids
     * passed to updateRegistration.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mItems
        flag 1 (0x2L): viewmodel.mError
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
