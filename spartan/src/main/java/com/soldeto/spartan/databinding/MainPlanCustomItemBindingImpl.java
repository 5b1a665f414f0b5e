/*
 * Fills a plan card and forwards clicks on it. executeBindings writes the plan's name into tvName
 * and hands tvWorkout and tvDay, with the plan, to PlansBinding. On a full rebind it also installs
 * mCallback1 as the card's click listener. A click reaches _internalCallbackOnClick with source id
 * 1, which reads the current listener and plan and calls onItemClick. setPlan sets bit 0,
 * setListener sets bit 1 and invalidateAll sets bit 2; no mask tests bit 1, because the listener
 * is read only at click time.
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

/**
 * Implementing OnClickListener.Listener lets the click handler route back into this binding by
 * source id.
 */
public class MainPlanCustomItemBindingImpl extends MainPlanCustomItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Created once in the constructor and reused, so a rebind never makes a new listener.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public MainPlanCustomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainPlanCustomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes day, name, workout, hence slots 3, 1 and 2 in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.tvName.setTag(null);
        this.tvWorkout.setTag(null);
        this.tvDay.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the case _internalCallbackOnClick handles. The object must exist before
        // the rebind installs it on the card.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it is the only bit that installs the click listener.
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
        if (BR.plan == variableId) {
            setPlan((com.soldeto.spartan.data.Plan) variable);
        } else if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.util.recycler_view.BaseRecyclerListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.soldeto.spartan.data.Plan Plan) {
        this.mPlan = Plan;
        synchronized (this) {
            // Bit 0 is in the 0x5 mask, so the texts refresh on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.soldeto.spartan.util.recycler_view.BaseRecyclerListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Setting only the listener triggers a pass that changes no views, since neither mask
            // includes bit 1.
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
        com.soldeto.spartan.data.Plan plan = mPlan;
        com.soldeto.spartan.util.recycler_view.BaseRecyclerListener listener = mListener;
        // Example: setPlan gives flags 0x1. 0x1 & 0x5 is nonzero, so the texts update, while 0x1 &
        // 0x4 is 0, so the click listener is not reinstalled. A null plan skips this block and
        // leaves the old texts shown.
        if ((dirtyFlags & 0x5L) != 0 && plan != null) {
            this.tvName.setText(plan.getName());
            com.soldeto.spartan.main.plans.PlansBinding.bindCurrentWorkoutName(this.tvWorkout, plan);
            com.soldeto.spartan.main.plans.PlansBinding.bindCurrentDay(this.tvDay, plan);
        }
        // Runs only on a full rebind, which the constructor's invalidateAll requests at least
        // once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the fields at click time, so the click reports the plan currently bound,
                // which may be null.
                com.soldeto.spartan.util.recycler_view.BaseRecyclerListener listener = mListener;
                com.soldeto.spartan.data.Plan plan = mPlan;
                // Clicks that arrive before a listener is set are dropped.
                if (listener != null) {
                    listener.onItemClick(plan, callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
