/*
 * Fills one row's views from its four values. The title shows a price built from the SkuDetails
 * and month count, and the description comes from the month count. The trial line is hidden only
 * when the free-trial period is an empty string, and the best badge views show only when best is
 * true. Each setter ORs in its own bit (0x1 skuDetails, 0x2 months, 0x4 best, 0x8 listener) and
 * requests a rebind. executeBindings then runs only the view updates whose inputs changed, with
 * bit 0x10 meaning a full refresh. A tap on the root view calls onSubscribeClick with the current
 * SkuDetails.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;

public class SubscribeItem4RowBindingImpl extends SubscribeItem4RowBinding implements com.soldeto.spartan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all 7 slots come from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public SubscribeItem4RowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscribeItem4RowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3 and 2 become llTrial, tvDes and tvTitle in the base class; slots 0, 1, 5 and
        // 6 are kept as private fields here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.llTrial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.soldeto.spartan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone reruns every block, because each test mask (0x13, 0x14, 0x10, 0x11,
                // 0x12) contains it.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.skuDetails == variableId) {
            setSkuDetails((com.android.billingclient.api.SkuDetails) variable);
        }
        else if (BR.months == variableId) {
            setMonths((java.lang.Integer) variable);
        }
        else if (BR.best == variableId) {
            setBest((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.subscription.SubscribeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkuDetails(@Nullable com.android.billingclient.api.SkuDetails SkuDetails) {
        this.mSkuDetails = SkuDetails;
        synchronized(this) {
            // Bit 0x1 drives the trial line visibility, the description in mboundView5 and the
            // price title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skuDetails);
        super.requestRebind();
    }
    public void setMonths(@Nullable Integer Months) {
        this.mMonths = Months;
        synchronized(this) {
            // Bit 0x2 drives tvDes and the price title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.months);
        super.requestRebind();
    }
    public void setBest(@Nullable Boolean Best) {
        this.mBest = Best;
        synchronized(this) {
            // Bit 0x4 drives the visibility of mboundView1 and mboundView6.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.best);
        super.requestRebind();
    }
    public void setListener(@Nullable com.soldeto.spartan.subscription.SubscribeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read only when a tap arrives, so bit 0x8 is not tested by any block
            // in executeBindings.
            mDirtyFlags |= 0x8L;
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
        // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.billingclient.api.SkuDetails skuDetails = mSkuDetails;
        java.lang.String skuDetailsFreeTrialPeriod = null;
        int months = 0;
        com.soldeto.spartan.subscription.SubscribeListener listener = mListener;
        boolean skuDetailsFreeTrialPeriodJavaLangStringIsEmpty = false;
        java.lang.Boolean best = mBest;
        boolean androidxDatabindingViewDataBindingSafeUnboxBest = false;
        int mboundView1mboundView1BestInt8Int0 = 0;
        int skuDetailsFreeTrialPeriodJavaLangStringIsEmptyint8Int0Int8Int0 = 0;

        // 0x13 covers skuDetails, months or a full refresh. safeUnbox turns a null months into 0,
        // so both bindMonthDes and bindPrice receive 0 in that case.
        if ((dirtyFlags & 0x13L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // A null SkuDetails or null trial period counts as not empty, which gives
                // visibility 0 (VISIBLE). Only an empty string gives 8 (GONE). For example, a null
                // SkuDetails still shows the trial line.
                if (skuDetails != null) {
                    // read skuDetails.getFreeTrialPeriod()
                    skuDetailsFreeTrialPeriod = skuDetails.getFreeTrialPeriod();
                }


                // read skuDetails.getFreeTrialPeriod().isEmpty()
                skuDetailsFreeTrialPeriodJavaLangStringIsEmpty = skuDetailsFreeTrialPeriod != null ? skuDetailsFreeTrialPeriod.isEmpty() : false;
            if((dirtyFlags & 0x11L) != 0) {
                if(skuDetailsFreeTrialPeriodJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read skuDetails.getFreeTrialPeriod().isEmpty() ? 8 : 0
                skuDetailsFreeTrialPeriodJavaLangStringIsEmptyint8Int0Int8Int0 = ((skuDetailsFreeTrialPeriodJavaLangStringIsEmpty) ? (8) : (0));
            }
            // read months
            months = ViewDataBinding.safeUnbox(mMonths);
        }

        // safeUnbox turns a null best into false. false gives 8 (GONE) and true gives 0 (VISIBLE),
        // so the badge views are hidden until best is set to true.
        if ((dirtyFlags & 0x14L) != 0) {



                // read best
                androidxDatabindingViewDataBindingSafeUnboxBest = ViewDataBinding.safeUnbox(best);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBest) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read best ? 0 : 8
                mboundView1mboundView1BestInt8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxBest) ? (0) : (8));
        }

        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.llTrial.setVisibility(skuDetailsFreeTrialPeriodJavaLangStringIsEmptyint8Int0Int8Int0);
            // mboundView5 gets the SkuDetails overload of bindMonthDes, while tvDes below gets the
            // one that takes a month count.
            com.soldeto.spartan.subscription.SubscribeBinding.bindMonthDes(this.mboundView5, skuDetails);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both badge views always share one visibility value.
            this.mboundView1.setVisibility(mboundView1mboundView1BestInt8Int0);
            this.mboundView6.setVisibility(mboundView1mboundView1BestInt8Int0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.soldeto.spartan.subscription.SubscribeBinding.bindMonthDes(this.tvDes, months);
        }
        // The price depends on both the SkuDetails and the month count, so it reruns when either
        // bit is set.
        if ((dirtyFlags & 0x13L) != 0) {

            com.soldeto.spartan.subscription.SubscribeBinding.bindPrice(this.tvTitle, skuDetails, months);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // skuDetails
        com.android.billingclient.api.SkuDetails skuDetails = mSkuDetails;
        // listener
        com.soldeto.spartan.subscription.SubscribeListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Both values are copied into locals first, so the call uses a consistent pair even if a
        // setter runs on another thread.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // skuDetails is passed as it is, so the listener receives null if no SkuDetails was
            // ever set.
            listener.onSubscribeClick(skuDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuDetails
        flag 1 (0x2L): months
        flag 2 (0x4L): best
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): skuDetails.getFreeTrialPeriod().isEmpty() ? 8 : 0
        flag 6 (0x40L): skuDetails.getFreeTrialPeriod().isEmpty() ? 8 : 0
        flag 7 (0x80L): best ? 0 : 8
        flag 8 (0x100L): best ? 0 : 8
    flag mapping end*/
}
