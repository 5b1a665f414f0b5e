/*
 * Binds the weight entry dialog. It writes the view model's date into tvDate and wires btDismiss
 * and btDone to the listener through two click callbacks with source ids 1 and 2. No observable is
 * watched, so tvDate changes only when setViewModel or invalidateAll runs, not when the view
 * model's data changes. The listener is read at click time, so it can be set or replaced after
 * binding without a rebind.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.weight.dialog.WeightDialogListener;
import com.soldeto.spartan.weight.dialog.WeightDialogViewModel;

/**
 * Binding of weight_dialog (as the data-binding compiler generates it): the view model's date goes
 * to tvDate, btDismiss and btDone call the listener. Bit 0x1 is the view model, 0x2 the listener,
 * 0x4 a full invalidate.
 */
public class WeightDialogBindingImpl extends WeightDialogBinding
        implements com.soldeto.spartan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 4 to 11, in the order the constructor casts them for the
        // base class.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.np1, 5);
        sViewsWithIds.put(R.id.np2, 6);
        sViewsWithIds.put(R.id.tv_commaDivider, 7);
        sViewsWithIds.put(R.id.tv_kg, 8);
        sViewsWithIds.put(R.id.tv_lbs, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WeightDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 tvDate, 2 btDismiss, 3 btDone, then the views with ids only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WeightDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no watched fields, which is why onFieldChange always returns false. tvDate
        // comes from slot 1 even though it is passed after tv_commaDivider's slot 7.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (View) bindings[4]
            , (NumberPicker) bindings[5]
            , (NumberPicker) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.btDismiss.setTag(null);
        this.btDone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Both callbacks are built once with this binding as Listener and an id, 1 for btDismiss
        // and 2 for btDone; _internalCallbackOnClick uses that id to choose the listener method.
        mCallback1 = new com.soldeto.spartan.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.soldeto.spartan.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 sets the click listeners and, through mask 0x5, the date.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true until executeBindings has consumed every set bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WeightDialogViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((WeightDialogListener) variable);
        } else {
            // Only the viewModel and listener ids are accepted; any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeightDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in the date mask 0x5 but not in the listener mask 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable WeightDialogListener Listener) {
        // No dirty bit or rebind is needed, because the listener is not shown on any view and is
        // read only inside the click callback.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step so that bits set mid-pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks never change, so they are attached on a full invalidate and left alone on
        // later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btDismiss.setOnClickListener(mCallback1);
            this.btDone.setOnClickListener(mCallback2);
        }
        // 0x5 is the view model bit 0x1 plus 0x4. For example, after setViewModel the flags are
        // 0x1: 0x1 & 0x5 is nonzero, so the date is rewritten, and 0x1 & 0x4 is 0, so the
        // listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null view model clears tvDate.
            TextViewBindingAdapter.setText(this.tvDate, mViewModel != null ? mViewModel.getDate() : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read once so the null check and the call see the same object. A click
        // before any listener is set does nothing.
        WeightDialogListener listener = mListener;
        if (listener == null) return;
        // Every id other than 1 goes to onDoneClick; the constructor creates only ids 1 and 2.
        if (sourceId == 1) listener.onDismissClick();
        else listener.onDoneClick();
    }
}
