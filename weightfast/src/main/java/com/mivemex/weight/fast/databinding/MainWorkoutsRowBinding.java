/*
 * Binds a WorkoutObject and a ClickHandler to a workout row card. The workout's name, equipment
 * and duration text fill three text views, and a click on the card is passed to the handler with
 * the current workout. Each setter sets a dirty bit and requests a rebind. executeBindings takes
 * the flags under the lock and rewrites only what they call for: the texts on a workout change or
 * a full refresh, and the click listener only on a full refresh. The flow layout is looked up by
 * id and exposed with no binding; static inflate and bind overloads create the binding from the
 * main_workouts_row layout.
 */
package com.mivemex.weight.fast.databinding;

import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

public class MainWorkoutsRowBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The flow layout has an id but no bound value and lands in slot 4; slots 1 to 3 hold the
        // name, equipment and duration views and slot 0 the card.
        sViewsWithIds.put(R.id.flowLayout_mainWorkoutRow, 4);
    }

    public final org.apmem.tools.layouts.FlowLayout flowLayoutMainWorkoutRow;

    private final android.support.v7.widget.CardView mboundView0;

    public final android.widget.TextView textViewDurationMainWorkoutRow;

    public final android.widget.TextView textViewEquipmentMainWorkoutRow;

    public final android.widget.TextView textViewNameMainWorkoutRow;

    /**
     * Only read when the card is clicked, so a new handler needs no view update to take effect.
     */
    private ClickHandler mHandlers;
    /**
     * Bit 0x1 is the workout, 0x2 the handler and 0x4 a full refresh. -1 keeps every bit pending
     * until invalidateAll sets the flags to 0x4.
     */
    private long mDirtyFlags = -1;


    public MainWorkoutsRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // The flow layout's tag is left alone; only views that receive bound values have their
        // tags cleared.
        this.flowLayoutMainWorkoutRow = (org.apmem.tools.layouts.FlowLayout) bindings[4];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDurationMainWorkoutRow = (android.widget.TextView) bindings[3];
        this.textViewDurationMainWorkoutRow.setTag(null);
        this.textViewEquipmentMainWorkoutRow = (android.widget.TextView) bindings[2];
        this.textViewEquipmentMainWorkoutRow.setTag(null);
        this.textViewNameMainWorkoutRow = (android.widget.TextView) bindings[1];
        this.textViewNameMainWorkoutRow.setTag(null);

        setRootTag(root);

        // Must exist before invalidateAll, because the first binding pass attaches it to the card.
        // The 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 text mask and the 0x4 listener mask, so the next pass
            // refreshes everything.
            this.mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 maps to the workout and 3 to the handler. Other ids return false
        // untouched, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // Check whether the MainWorkoutsRowBinding mWorkoutObject setting method should be called.
        if (8 == variableId) {

            this.setWorkoutObject((WorkoutObject) variable);
        } else

        // Check whether the MainWorkoutsRowBinding mHandlers setting method should be called.
        if (3 == variableId) {

            this.setHandlers((ClickHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    private WorkoutObject mWorkoutObject;
    public void setWorkoutObject(WorkoutObject workoutObject) {
        this.mWorkoutObject = workoutObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Notifies with id 8, matching setVariable, then defers the view update to a rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public WorkoutObject getWorkoutObject() {
        return this.mWorkoutObject;
    }
    public void setHandlers(ClickHandler handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            // 0x2 matches neither mask in executeBindings, so a handler change alone triggers a
            // pass that writes no views; the next click simply reads the new handler.
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public ClickHandler getHandlers() {
        return this.mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every field change report returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags in the same locked step means a setter running during this pass
            // sets a bit that causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String workoutObjectDurationText = null;
        WorkoutObject workoutObject = mWorkoutObject;
        java.lang.String workoutObjectEquipment = null;
        java.lang.String workoutObjectName = null;
        ClickHandler handlers = mHandlers;

        // Mask 0x5 catches a workout change or a full refresh. For example, flags 0x1 give 0x1 &
        // 0x5 = 1, so the getters run, but 0x1 & 0x4 = 0, so the listener is left as is.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null workout, all three texts stay null and the views are emptied.
                if (workoutObject != null) {
                    // read workoutObject.durationText
                    workoutObjectDurationText = workoutObject.getDurationText();
                    // read workoutObject.equipment
                    workoutObjectEquipment = workoutObject.getEquipment();
                    // read workoutObject.name
                    workoutObjectName = workoutObject.getName();
                }
        }
        // The listener is fixed and delegates to whatever handler is current, so it is attached
        // only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDurationMainWorkoutRow, workoutObjectDurationText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEquipmentMainWorkoutRow, workoutObjectEquipment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameMainWorkoutRow, workoutObjectName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    private final android.view.View.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlers
        ClickHandler handlers = mHandlers;
        // workoutObject
        WorkoutObject workoutObject = mWorkoutObject;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        ClickHandler handlers1 = null;



        // A null handler drops the click. Otherwise the handler receives the clicked view and the
        // workout held at that moment, which may be null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {



            handlers1 = handlers;

            handlers1.onClick(callbackArg_0, workoutObject);
        }
    }

    public static MainWorkoutsRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainWorkoutsRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing a parent gives the view layout params from root; attachToRoot controls whether
        // it is also added.
        return android.databinding.DataBindingUtil.<MainWorkoutsRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.main_workouts_row, root, attachToRoot, bindingComponent);
    }
    public static MainWorkoutsRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainWorkoutsRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then uses bind so the tag check still applies.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.main_workouts_row, null, false), bindingComponent);
    }
    public static MainWorkoutsRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainWorkoutsRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged by main_workouts_row passes; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/main_workouts_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainWorkoutsRowBinding(bindingComponent, view);
    }
}
