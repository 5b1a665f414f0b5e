/*
 * Binds a subscription layout to a SubscribeItem4 item and a SubscribeListener; the layout holds
 * an image, a tappable text and four included row bindings. Setters store a value, set a dirty bit
 * and request a rebind. executeBindings then takes and clears the bits, reads four SkuDetails from
 * the item, and pushes them into the rows along with month counts and the listener. It then runs
 * the rows' own bindings. The flags are guarded by the instance lock, and the constructor calls
 * invalidateAll so the first pass writes the fixed values: the image, months 1/3/6/12, the
 * underline and the click handler.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;

public class SubscribeItem4BindingImpl extends SubscribeItem4Binding implements com.soldeto.spartan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 8 bound slots, indexes 0 to 7. Slot 2 contains four copies of
        // subscribe_item_4_row at indexes 4 to 7, which the constructor later casts to
        // SubscribeItem4RowBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"subscribe_item_4_row", "subscribe_item_4_row", "subscribe_item_4_row", "subscribe_item_4_row"},
            new int[] {4, 5, 6, 7},
            new int[] {com.soldeto.spartan.R.layout.subscribe_item_4_row, com.soldeto.spartan.R.layout.subscribe_item_4_row, com.soldeto.spartan.R.layout.subscribe_item_4_row,
                com.soldeto.spartan.R.layout.subscribe_item_4_row});
        // No view is located by id alone; every slot comes from a tagged view or from the includes
        // above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.soldeto.spartan.databinding.SubscribeItem4RowBinding mboundView4;
    @NonNull
    private final com.soldeto.spartan.databinding.SubscribeItem4RowBinding mboundView5;
    @NonNull
    private final com.soldeto.spartan.databinding.SubscribeItem4RowBinding mboundView6;
    @NonNull
    private final com.soldeto.spartan.databinding.SubscribeItem4RowBinding mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public SubscribeItem4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-entry array indexed as sIncludes describes; the
        // private constructor relies on that exact indexing when it casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscribeItem4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each collected view has its tag cleared so the lookup marker does not stay on the view
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.soldeto.spartan.databinding.SubscribeItem4RowBinding) bindings[4];
        // Each row is registered as a contained binding, so its rebind requests are routed through
        // this binding instead of being scheduled on their own.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.soldeto.spartan.databinding.SubscribeItem4RowBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.soldeto.spartan.databinding.SubscribeItem4RowBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.soldeto.spartan.databinding.SubscribeItem4RowBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soldeto.spartan.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings writes the constant values as well as the item
        // and listener ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. 0x4 alone is enough to rerun every block in
                // executeBindings, because each test mask (0x5, 0x6, 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        // The rows are reset too, so they redraw their own constant values on the next pass.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending own bit returns true at once; otherwise the result depends on whether any
            // of the four rows still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item or listener, so a caller can tell the variable
        // does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.soldeto.spartan.subscription.SubscribeItem4) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.subscription.SubscribeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.soldeto.spartan.subscription.SubscribeItem4 Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes executeBindings reread the four SkuDetails from the item and hand them
            // to the rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.soldeto.spartan.subscription.SubscribeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 only affects the setListener calls on the four rows; the click handler reads
            // mListener directly at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down so the rows observe with the same owner as their
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running meanwhile sets bits
        // that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.subscription.SubscribeItem4 item = mItem;
        com.android.billingclient.api.SkuDetails badItem12Month = null;
        com.android.billingclient.api.SkuDetails badItem3Month = null;
        com.soldeto.spartan.subscription.SubscribeListener listener = mListener;
        com.android.billingclient.api.SkuDetails badItem1Month = null;
        com.android.billingclient.api.SkuDetails badItem6Month = null;

        // 0x5 covers an item change or a full refresh. With a null item, all four SkuDetails stay
        // null and each row is given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.sku12Months
                    badItem12Month = item.getSku12Months();
                    // read item.sku3Months
                    badItem3Month = item.getSku3Months();
                    // read item.sku1Month
                    badItem1Month = item.getSku1Month();
                    // read item.sku6Months
                    badItem6Month = item.getSku6Months();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The asset path is fixed, so it is loaded only on a full refresh.
                com.soldeto.spartan.util.ImageBinding.bindAssetImage(this.mboundView1, "customPlan/premium.jpg");
            // Rows at indexes 4 to 7 get 1, 3, 6 and 12 months in that order, and only the
            // 12-month row is marked best.
            this.mboundView4.setMonths(1);
            this.mboundView5.setMonths(3);
            this.mboundView6.setMonths(6);
            this.mboundView7.setBest(true);
            this.mboundView7.setMonths(12);
            // Taps on the text go through mCallback1 to _internalCallbackOnClick.
            this.mboundView3.setOnClickListener(mCallback1);
                com.soldeto.spartan.util.Bindings.setUnderline(this.mboundView3, true);
        }
        // 0x6 covers a listener change or a full refresh; all four rows get the same listener,
        // including null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setListener(listener);
            this.mboundView5.setListener(listener);
            this.mboundView6.setListener(listener);
            this.mboundView7.setListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The SkuDetails order matches the month order set above: 1-month to index 4, 3 to 5,
            // 6 to 6, and 12 to 7.
            this.mboundView4.setSkuDetails(badItem1Month);
            this.mboundView5.setSkuDetails(badItem3Month);
            this.mboundView6.setSkuDetails(badItem6Month);
            this.mboundView7.setSkuDetails(badItem12Month);
        }
        // Runs the rows' pending bindings in the same pass so their views update together with
        // this one; a row with no dirty bits does nothing.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.soldeto.spartan.subscription.SubscribeListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener was copied into a local, so a setListener(null) on another thread cannot
        // clear it between this check and the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // A null listener makes the tap do nothing.
            listener.onMoneyBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
