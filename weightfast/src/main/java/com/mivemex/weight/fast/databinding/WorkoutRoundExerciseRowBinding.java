/*
 * Shows one exercise of a round in a card and passes taps on it to a ClickHandler. The setters, or
 * setVariable, store a value, set a bit in mDirtyFlags and ask for a rebind; executeBindings then
 * copies the exercise's name and duration text into the two TextViews. The card's click listener
 * is attached once, on the first full pass, and looks up the handler and exercise only when a
 * click arrives. mDirtyFlags is read and written only under this object's lock.
 */
package com.mivemex.weight.fast.databinding;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

/**
 * Binds one ExerciseObject of a round to its card: name and duration or reps text. A click on the
 * card goes to the ClickHandler with that exercise.
 */
public class WorkoutRoundExerciseRowBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 3 of the array that mapBindings fills is reached through this id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The image has no bound expression: the holders load it themselves.
        sViewsWithIds.put(R.id.imageView_workoutRoundExerciseRow, 3);
    }

    public final android.widget.ImageView imageViewWorkoutRoundExerciseRow;

    private final android.support.v7.widget.CardView mboundView0;

    public final android.widget.TextView textViewNameWorkoutRoundExerciseRow;

    public final android.widget.TextView textViewRepsWorkoutRoundExerciseRow;

    /**
     * Read only at click time, never by executeBindings.
     */
    private ClickHandler mHandlers;
    /**
     * 0x1 marks exerciseObject, 0x2 handlers and 0x4 a full rebind. -1 marks everything pending
     * until the first pass.
     */
    private long mDirtyFlags = -1;


    public WorkoutRoundExerciseRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);

        // Four slots: 0 the card, 1 the name text, 2 the reps text, 3 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.imageViewWorkoutRoundExerciseRow = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNameWorkoutRoundExerciseRow = (android.widget.TextView) bindings[1];
        this.textViewNameWorkoutRoundExerciseRow.setTag(null);
        this.textViewRepsWorkoutRoundExerciseRow = (android.widget.TextView) bindings[2];
        this.textViewRepsWorkoutRoundExerciseRow.setTag(null);

        setRootTag(root);

        // Created before invalidateAll, whose full pass attaches it to the card; 1 is the sourceId
        // it reports.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-rebind bit alone; 0x4 also meets the 0x5 test,
            // so the texts are set as well.
            this.mDirtyFlags = 0x4L;
        }

        // Schedules executeBindings rather than running it, so several setters in a row share one
        // pass.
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
        // Id 2 sets the exercise, id 3 the handlers, and any other id returns false.
        boolean variableSet = true;
        // A value of the wrong type fails the cast below with a ClassCastException; null is stored
        // as it is.
        if (2 == variableId) {

            this.setExerciseObject((ExerciseObject) variable);
        } else

        if (3 == variableId) {

            this.setHandlers((ClickHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    private ExerciseObject mExerciseObject;
    public void setExerciseObject(ExerciseObject exerciseObject) {
        this.mExerciseObject = exerciseObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ExerciseObject getExerciseObject() {
        return this.mExerciseObject;
    }
    public void setHandlers(ClickHandler handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            // 0x2 is never tested in executeBindings: a new handler changes nothing on screen and
            // is used from the next click on.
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
        // Nothing here is observed, so every change report is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock, so a setter called during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseObject exerciseObject = mExerciseObject;
        java.lang.String exerciseObjectName = null;
        java.lang.String exerciseObjectDurationText = null;

        // 0x5 covers a new exercise (0x1) or a full rebind (0x4). Only name and duration text are
        // read: the add cell's placeholder exercise has no tags.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null exercise both strings stay null and both text views are cleared.
                if (exerciseObject != null) {
                    // read exerciseObject.name
                    exerciseObjectName = exerciseObject.getName();
                    // read exerciseObject.durationText
                    exerciseObjectDurationText = exerciseObject.getDurationText();
                }
        }
        // Example: after the constructor the flags are 0x4, so the listener and both texts are
        // set; a later setExerciseObject gives 0x1, which updates only the texts; setHandlers
        // alone gives 0x2, which updates nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameWorkoutRoundExerciseRow, exerciseObjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewRepsWorkoutRoundExerciseRow, exerciseObjectDurationText);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reads the fields at click time. A null handler drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked, since mCallback1 is the only callback.
        ClickHandler handlers = mHandlers;
        ExerciseObject exerciseObject = mExerciseObject;

        if (handlers != null) {

            // The view passed on is the card; the exercise is null if none has been set.
            handlers.onClick(callbackArg_0, exerciseObject);
        }
    }

    public static WorkoutRoundExerciseRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkoutRoundExerciseRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<WorkoutRoundExerciseRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.workout_round_exercise_row, root, attachToRoot, bindingComponent);
    }
    public static WorkoutRoundExerciseRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkoutRoundExerciseRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row's root gets no layout params from one, then goes
        // through bind's tag check.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.workout_round_exercise_row, null, false), bindingComponent);
    }
    public static WorkoutRoundExerciseRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkoutRoundExerciseRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without this tag, is rejected with a
        // RuntimeException.
        if (!"layout/workout_round_exercise_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkoutRoundExerciseRowBinding(bindingComponent, view);
    }
}
