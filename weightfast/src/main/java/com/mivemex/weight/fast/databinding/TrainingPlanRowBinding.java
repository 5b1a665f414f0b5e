/*
 * Binds the training_plan_row layout to a PlanObject and a ClickHandler. The setters store their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings then reads the name,
 * description, progress text and the isActive() value from the plan, writing the texts and using
 * that value as the visibility of both the active-plan frame and the progress text. The card's
 * click listener is attached only on full invalidation, and each click reads the current handler
 * and plan. Static inflate and bind methods build instances after checking the root view's tag.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import org.apmem.tools.layouts.FlowLayout;

public class TrainingPlanRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids of the image, details layout and flow layout fill slots 5 to 7; slots 0 to 4 are the
     * card, the active-plan frame and the three text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardViewTrainingPlanRow;
    public final FlowLayout flowLayoutTrainingPlanRow;
    public final FrameLayout frameLayoutActivePlanTrainingPlanRow;
    public final ImageView imageViewTrainingPlanRow;
    public final LinearLayout linearLayoutDetailsTrainingPlanRow;
    private ClickHandler mHandlers;
    private PlanObject mPlanObject;
    /**
     * Bits follow the flag mapping at the end; the -1 start value is overwritten with 0x4 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private final TextView textViewDescriptionTrainingPlanRow;
    public final TextView textViewNameTrainingPlanRow;
    public final TextView textViewProgressTrainingPlanRow;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.imageView_trainingPlanRow, 5);
        sViewsWithIds.put(R.id.linearLayout_details_trainingPlanRow, 6);
        sViewsWithIds.put(R.id.flowLayout_trainingPlanRow, 7);
    }

    public TrainingPlanRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, whose indices must agree with the casts below and with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardViewTrainingPlanRow = (CardView)bindings[0];
        this.cardViewTrainingPlanRow.setTag(null);
        this.flowLayoutTrainingPlanRow = (FlowLayout)bindings[7];
        this.frameLayoutActivePlanTrainingPlanRow = (FrameLayout)bindings[1];
        this.frameLayoutActivePlanTrainingPlanRow.setTag(null);
        this.imageViewTrainingPlanRow = (ImageView)bindings[5];
        this.linearLayoutDetailsTrainingPlanRow = (LinearLayout)bindings[6];
        this.textViewDescriptionTrainingPlanRow = (TextView)bindings[4];
        this.textViewDescriptionTrainingPlanRow.setTag(null);
        this.textViewNameTrainingPlanRow = (TextView)bindings[3];
        this.textViewNameTrainingPlanRow.setTag(null);
        this.textViewProgressTrainingPlanRow = (TextView)bindings[2];
        this.textViewProgressTrainingPlanRow.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 remains set, which makes executeBindings refresh every bound view and
                // reattach the card listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 6 goes to setPlanObject and id 3 to setHandlers; any other id returns false and
            // changes nothing.
            case 6 :
                setPlanObject((PlanObject) variable);
                break;
            case 3 :
                setHandlers((ClickHandler) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setPlanObject(PlanObject PlanObject) {
        this.mPlanObject = PlanObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public PlanObject getPlanObject() {
        return mPlanObject;
    }
    public void setHandlers(ClickHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings, so a new handler updates no view and
            // is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public ClickHandler getHandlers() {
        return mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the setters' lock, so a bit set during this pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planObjectProgressText = null;
        com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject planObject = mPlanObject;
        com.mivemex.weight.fast.ui.util.ClickHandler handlers = mHandlers;
        // Stays 0 when planObject is null; 0 is View.VISIBLE, so an unset plan shows both the
        // active frame and the progress text.
        int planObjectActivePlanId = 0;
        java.lang.String planObjectName = null;
        java.lang.String planObjectDescription = null;

        // 0x5 combines planObject (0x1) and full invalidation (0x4). Example: dirtyFlags 0x3 after
        // both setters gives 0x3 & 0x5 = 0x1, so all five view updates run, and 0x3 & 0x4 = 0, so
        // the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (planObject != null) {
                    // read planObject.progressText
                    planObjectProgressText = planObject.getProgressText();
                    // read planObject.active (used as a visibility value)
                    planObjectActivePlanId = planObject.isActive();
                    // read planObject.name
                    planObjectName = planObject.getName();
                    // read planObject.description
                    planObjectDescription = planObject.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewTrainingPlanRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // isActive() must return an Android visibility constant (VISIBLE, INVISIBLE or GONE),
            // since its int goes straight to setVisibility here and for the progress text.
            this.frameLayoutActivePlanTrainingPlanRow.setVisibility(planObjectActivePlanId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescriptionTrainingPlanRow, planObjectDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameTrainingPlanRow, planObjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProgressTrainingPlanRow, planObjectProgressText);
            this.textViewProgressTrainingPlanRow.setVisibility(planObjectActivePlanId);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // planObject
        com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject planObject = mPlanObject;
        // handlers != null
        boolean handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull = false;
        // handlers
        com.mivemex.weight.fast.ui.util.ClickHandler handlers = mHandlers;



        // With no handler set, the click does nothing; otherwise the handler gets the clicked view
        // and whatever plan is current, possibly null.
        handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull = (handlers) != (null);
        if (handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull) {




            handlers.onClick(callbackArg_0, planObject);
        }
    }
    public static TrainingPlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TrainingPlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrainingPlanRowBinding)DataBindingUtil.<TrainingPlanRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.training_plan_row, root, attachToRoot, bindingComponent);
    }
    public static TrainingPlanRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TrainingPlanRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the result through bind.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.training_plan_row, null, false), bindingComponent);
    }
    public static TrainingPlanRowBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TrainingPlanRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, including one with a null tag, causes a
        // RuntimeException instead of a binding.
        if (!"layout/training_plan_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrainingPlanRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): planObject
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
