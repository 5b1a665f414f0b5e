/*
 * Binds the nutrition_plan_row layout to a PlanObject and a ClickHandler. setPlanObject and
 * setHandlers store their value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later consumes those bits and writes the plan's name and description into the two text views. On
 * a full invalidation it also attaches the card's click listener. Clicks pass through
 * clickListener into _internalCallbackOnClick, which reads the handler and plan current at click
 * time, and the static inflate and bind methods build instances only for a view tagged as this
 * layout's root.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import org.apmem.tools.layouts.FlowLayout;

public class NutritionPlanRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of child views that take no bound values to their slot in the bindings array:
     * slots 3 to 5 are found by id, while slots 0 to 2 hold the card and the two text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView cardViewNutritionPlanRow;
    public final FlowLayout flowLayoutTrainingPlanRow;
    public final ImageView imageViewTrainingPlanRow;
    public final LinearLayout linearLayoutTrainingPlanRow;
    private ClickHandler mHandlers;
    private PlanObject mPlanObject;
    /**
     * Holds one bit per input, as in the flag mapping at the end of the class; the -1 start value
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final TextView textViewDescriptionNutritionPlanRow;
    public final TextView textViewNameTrainingPlanRow;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.imageView_trainingPlanRow, 3);
        sViewsWithIds.put(R.id.linearLayout_trainingPlanRow, 4);
        sViewsWithIds.put(R.id.flowLayout_trainingPlanRow, 5);
    }

    public NutritionPlanRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardViewNutritionPlanRow = (CardView)bindings[0];
        this.cardViewNutritionPlanRow.setTag(null);
        this.flowLayoutTrainingPlanRow = (FlowLayout)bindings[5];
        this.imageViewTrainingPlanRow = (ImageView)bindings[3];
        this.linearLayoutTrainingPlanRow = (LinearLayout)bindings[4];
        this.textViewDescriptionNutritionPlanRow = (TextView)bindings[2];
        this.textViewDescriptionNutritionPlanRow.setTag(null);
        this.textViewNameTrainingPlanRow = (TextView)bindings[1];
        this.textViewNameTrainingPlanRow.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4, which executeBindings treats as a
                // request to refresh both texts and reattach the card's click listener.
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
            // Bit 0x2 lies outside both masks tested in executeBindings, so a new handler changes
            // no view; clicks still use it because _internalCallbackOnClick reads mHandlers when
            // the click happens.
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
        // Copies and clears the flags under the lock the setters use, so a setter running during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planObjectName = null;
        com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject planObject = mPlanObject;
        com.mivemex.weight.fast.ui.util.ClickHandler handlers = mHandlers;
        java.lang.String planObjectDescription = null;

        // 0x5 combines planObject and full invalidation. Example: after only setPlanObject,
        // dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and both texts are rewritten, while 0x1 & 0x4
        // is zero and the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null plan both strings stay null, and null is still passed to setText for
                // each text view.
                if (planObject != null) {
                    // read planObject.name
                    planObjectName = planObject.getName();
                    // read planObject.description
                    planObjectDescription = planObject.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardViewNutritionPlanRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescriptionNutritionPlanRow, planObjectDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameTrainingPlanRow, planObjectName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handlers != null
        boolean handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull = false;
        // handlers
        com.mivemex.weight.fast.ui.util.ClickHandler handlers = mHandlers;
        // planObject
        com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject planObject = mPlanObject;



        // A null handler makes the click do nothing; a null plan is handed to onClick as it is.
        handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull = (handlers) != (null);
        if (handlersOnClickAndroidx_dataBindingUtilDefaultComponentNull) {




            handlers.onClick(callbackArg_0, planObject);
        }
    }
    public static NutritionPlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NutritionPlanRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NutritionPlanRowBinding)DataBindingUtil.<NutritionPlanRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.nutrition_plan_row, root, attachToRoot, bindingComponent);
    }
    public static NutritionPlanRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NutritionPlanRowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attached, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.nutrition_plan_row, null, false), bindingComponent);
    }
    public static NutritionPlanRowBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NutritionPlanRowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including one with a null
        // tag, is rejected with a RuntimeException.
        if (!"layout/nutrition_plan_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NutritionPlanRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): planObject
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
