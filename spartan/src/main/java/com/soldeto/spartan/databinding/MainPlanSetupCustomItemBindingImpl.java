/*
 * Binds a clickable card, an asset image, a title, a description and an action button to a type
 * string and a listener. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only the
 * views whose inputs changed. Clicks on the card and on the button both go through numbered
 * OnClickListener callbacks into _internalCallbackOnClick, which forwards the current type and the
 * clicked view to the listener.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.generated.callback.OnClickListener;
import com.soldeto.spartan.main.plans.PlansBinding;
import com.soldeto.spartan.util.ImageBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

public class MainPlanSetupCustomItemBindingImpl extends MainPlanSetupCustomItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings locates every bound
        // view from the layout alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;

    public MainPlanSetupCustomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, which fills indices 0 to 4 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainPlanSetupCustomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // mapBindings used these tags to locate the views. Once they are found, the tags are
        // cleared.
        this.btAction.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        // Lets bind and DataBindingUtil map the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Forces the first executeBindings to set the one-time click listeners and the image, as
        // well as the type-driven text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: both masks in executeBindings (0x4 and
                // 0x6) contain bit 0x4, so a full refresh already covers every block.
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
        // Unknown ids are ignored and reported with false. The casts throw ClassCastException if
        // the value has the wrong type.
        if (BR.listener == variableId) {
            setListener((BaseRecyclerListener) variable);
        }
        else if (BR.type == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 falls in neither the 0x4 mask nor the 0x6 mask, so the rebind this triggers
            // updates no views. The listener is only read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new type reruns the three PlansBinding
            // adapters but not the listener and image setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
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
            // Copying and clearing the flags under the lock means a setter called during binding
            // sets fresh bits that trigger another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all three adapters see the same value.
        String type = mType;

        if ((dirtyFlags & 0x4L) != 0) {
            this.btAction.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback4);
            // The asset path is constant, so loading it only on a full refresh is enough.
            ImageBinding.bindAssetImage(this.mboundView1, "customPlan/card.jpg");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PlansBinding.bindSetupCustomPlanButton(this.btAction, type);
            PlansBinding.bindSetupCustomPlanDescription(this.tvDes, type);
            PlansBinding.bindSetupCustomPlanTitle(this.tvTitle, type);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mListener and mType are read at click time, so the latest values are used even before a
        // pending rebind runs. A null listener drops the click. Both cases make the same call, so
        // only the view argument tells card and button apart.
        switch(sourceId) {
            case 1: {
                BaseRecyclerListener listener = mListener;
                String type = mType;
                if (listener != null) {
                    listener.onItemClick(type, callbackArg_0);
                }
                break;
            }
            case 2: {
                BaseRecyclerListener listener = mListener;
                String type = mType;
                if (listener != null) {
                    listener.onItemClick(type, callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): type
        flag 2 (0x4L): null
    flag mapping end*/
}
