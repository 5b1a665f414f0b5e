/*
 * Holds the views of the training plan layout and keeps the description, progress text, progress
 * bar and their visibility in step with a plan object. It also sends taps on the floating action
 * button to a click handler. setPlanObject and setHandlers store values, set dirty bits and
 * request a rebind. executeBindings then reads four plan values in one step and writes them to the
 * views. The button's listener is attached only on a full refresh, and it reads the current
 * handler and plan when tapped. Instances come from the static inflate and bind methods after a
 * root tag check.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import org.apmem.tools.layouts.FlowLayout;

public class ViewTrainingPlanBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 11. Slots 0 to 4 are the root, the description, the progress
     * text, the progress bar and the button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout_viewTrainingPlan, 5);
        sViewsWithIds.put(R.id.imageView_viewTrainingPlan, 6);
        sViewsWithIds.put(R.id.view_toolbar_viewTrainingPlan, 7);
        sViewsWithIds.put(R.id.flowLayout_viewTrainingPlan, 8);
        sViewsWithIds.put(R.id.linearLayout_active_viewTrainingPlan, 9);
        sViewsWithIds.put(R.id.toolbar_viewTrainingPlan, 10);
        sViewsWithIds.put(R.id.recyclerView_viewTrainingPlan, 11);
    }

    public final AppBarLayout appBarLayoutViewTrainingPlan;
    public final FloatingActionButton fabViewTrainingPlan;
    public final FlowLayout flowLayoutViewTrainingPlan;
    public final ImageView imageViewViewTrainingPlan;
    public final LinearLayout linearLayoutActiveViewTrainingPlan;
    private ClickHandler mHandlers;
    /**
     * Bit 0x1 marks a new plan, 0x2 a new handler and 0x4 a full refresh. It is read and written
     * only under a lock on this.
     */
    private long mDirtyFlags;
    private PlanObject mPlanObject;
    private final CoordinatorLayout rootLayout;
    public final ProgressBar progressBarViewTrainingPlan;
    public final RecyclerView recyclerViewViewTrainingPlan;
    public final TextView textViewDescriptionViewTrainingPlan;
    public final TextView textViewProgressViewTrainingPlan;
    public final Toolbar toolbarViewTrainingPlan;
    public final View viewToolbarViewTrainingPlan;
    /**
     * The button's only listener. It carries callback id 1 and forwards taps to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback4;

    public ViewTrainingPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots, indexes 0 to 11, matching the highest index 11 in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBarLayoutViewTrainingPlan = (AppBarLayout) bindings[5];
        this.fabViewTrainingPlan = (FloatingActionButton) bindings[4];
        this.fabViewTrainingPlan.setTag(null);
        this.flowLayoutViewTrainingPlan = (FlowLayout) bindings[8];
        this.imageViewViewTrainingPlan = (ImageView) bindings[6];
        this.linearLayoutActiveViewTrainingPlan = (LinearLayout) bindings[9];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarViewTrainingPlan = (ProgressBar) bindings[3];
        this.progressBarViewTrainingPlan.setTag(null);
        this.recyclerViewViewTrainingPlan = (RecyclerView) bindings[11];
        this.textViewDescriptionViewTrainingPlan = (TextView) bindings[1];
        this.textViewDescriptionViewTrainingPlan.setTag(null);
        this.textViewProgressViewTrainingPlan = (TextView) bindings[2];
        this.textViewProgressViewTrainingPlan.setTag(null);
        this.toolbarViewTrainingPlan = (Toolbar) bindings[10];
        this.viewToolbarViewTrainingPlan = (View) bindings[7];
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass can attach it to the button.
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 6 routes to setPlanObject and id 3 to setHandlers. Any other id returns false, and a
     * value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6:
                setPlanObject((PlanObject) variable);
                break;
            case 3:
                setHandlers((ClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlanObject(PlanObject PlanObject) {
        this.mPlanObject = PlanObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public PlanObject getPlanObject() {
        return this.mPlanObject;
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings, so a new handler alone rebinds nothing.
     * Taps still see it because the click path reads mHandlers when it runs.
     */
    public void setHandlers(ClickHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ClickHandler getHandlers() {
        return this.mHandlers;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the plan is null: no text, progress 0 and
        // an active value of 0.
        String planObjectProgressText = null;
        int planObjectProgress = 0;
        PlanObject planObject = this.mPlanObject;
        int planObjectActive = 0;
        String planObjectDescription = null;
        ClickHandler Handlers = this.mHandlers;
        // Mask 0x5 is a new plan or a full refresh. With flags 0x4, 0x4 & 0x5 = 4, so all four
        // plan values are read if a plan is set; flags 0x2 give 0 and skip them.
        if (((dirtyFlags & 0x5) != 0) && planObject != null) {
                planObjectProgressText = planObject.getProgressText();
                planObjectProgress = planObject.getProgress();
                planObjectActive = planObject.isActive();
                planObjectDescription = planObject.getDescription();
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Runs only on a full refresh. Flags of 0x1 from setPlanObject leave the listener as
            // it was.
            this.fabViewTrainingPlan.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.progressBarViewTrainingPlan.setProgress(planObjectProgress);
            // The int from isActive is used directly as a View visibility value, for both the
            // progress bar and the progress text. With a null plan it is 0, which is View.VISIBLE,
            // so both stay shown with progress 0 and empty text.
            this.progressBarViewTrainingPlan.setVisibility(planObjectActive);
            TextViewBindingAdapter.setText(this.textViewDescriptionViewTrainingPlan, planObjectDescription);
            TextViewBindingAdapter.setText(this.textViewProgressViewTrainingPlan, planObjectProgressText);
            this.textViewProgressViewTrainingPlan.setVisibility(planObjectActive);
        }
    }

    /**
     * sourceId is unused because only callback id 1 exists here. The plan and handler are read at
     * tap time, not taken from the last binding pass.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PlanObject planObject = this.mPlanObject;
        ClickHandler Handlers = this.mHandlers;
        boolean HandlersJavaLangObjectNull = false;
        HandlersJavaLangObjectNull = (Handlers) != (null);
        // A tap with no handler set does nothing. A null plan is still passed to the handler.
        if (HandlersJavaLangObjectNull) {
            Handlers.onClick(callbackArg_0, planObject);
        }
    }

    @NonNull
    public static ViewTrainingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewTrainingPlanBinding)DataBindingUtil.<ViewTrainingPlanBinding>inflate(inflater, R.layout.view_training_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(R.layout.view_training_plan, null, false), bindingComponent);
    }
    @NonNull
    public static ViewTrainingPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/view_training_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTrainingPlanBinding(bindingComponent, view);
    }
}
