/*
 * Keeps an exercise row's LinearLayout and its TextView in step with seven bound variables. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes the bits under the lock, clears them, and updates only the views those bits touch.
 * setVariable sets any of the variables by id, and invalidateAll marks everything stale so the
 * first pass draws the row in full. The TextView's text comes from the exercise through
 * WorkoutBinding.bindCurrentExerciseName.
 */
package com.soldeto.spartan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binds an exercise row: its name with reps or time.
 */
public class WorkoutRowExerciseBindingImpl extends WorkoutRowExerciseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x80; the meaning
     * of each bit is listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public WorkoutRowExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills an array of two views, which the private constructor casts in a fixed
        // order: index 0 is the root LinearLayout and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WorkoutRowExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed local fields are registered, so there is nothing for onFieldChange to
        // react to and it returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views are cleared of their tags once mapBindings has found them. setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This comes last, so both view fields are assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x80 is the full-refresh bit and is part of the 0x82
            // mask in executeBindings, so the name is drawn even if setWorkoutExercise was never
            // called.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters and executeBindings use. A
            // nonzero value means a setter or invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to its typed setter. A value of the wrong type fails with
        // ClassCastException at the cast. An unknown id changes nothing and returns false, so the
        // caller can tell the variable is not part of this layout.
        if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.workout.details.WorkoutDetailsListener) variable);
        }
        else if (BR.workoutExercise == variableId) {
            setWorkoutExercise((com.soldeto.spartan.data.WorkoutExercise) variable);
        }
        else if (BR.firstInRound == variableId) {
            setFirstInRound((java.lang.Boolean) variable);
        }
        else if (BR.lastInRound == variableId) {
            setLastInRound((java.lang.Boolean) variable);
        }
        else if (BR.isCircuit == variableId) {
            setIsCircuit((java.lang.Boolean) variable);
        }
        else if (BR.isActive == variableId) {
            setIsActive((java.lang.Boolean) variable);
        }
        else if (BR.isActivePosition == variableId) {
            setIsActivePosition((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.soldeto.spartan.workout.details.WorkoutDetailsListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Every setter follows this pattern: store the value, OR in its bit under the lock,
            // notify property observers, then request a rebind. Bits from several calls add up
            // until executeBindings consumes them, e.g. setting the exercise and then isActive
            // leaves 0x22 for a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setWorkoutExercise(@Nullable com.soldeto.spartan.data.WorkoutExercise workoutExercise) {
        this.mWorkoutExercise = workoutExercise;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.workoutExercise);
        super.requestRebind();
    }

    @Override
    public void setFirstInRound(@Nullable java.lang.Boolean firstInRound) {
        this.mFirstInRound = firstInRound;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstInRound);
        super.requestRebind();
    }

    @Override
    public void setLastInRound(@Nullable java.lang.Boolean lastInRound) {
        this.mLastInRound = lastInRound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lastInRound);
        super.requestRebind();
    }

    @Override
    public void setIsCircuit(@Nullable java.lang.Boolean isCircuit) {
        this.mIsCircuit = isCircuit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCircuit);
        super.requestRebind();
    }

    @Override
    public void setIsActive(@Nullable java.lang.Boolean isActive) {
        this.mIsActive = isActive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isActive);
        super.requestRebind();
    }

    @Override
    public void setIsActivePosition(@Nullable java.lang.Boolean isActivePosition) {
        this.mIsActivePosition = isActivePosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isActivePosition);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setter that runs while the views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x82 is the exercise bit 0x2 plus the full-refresh bit 0x80. After only setIsActive,
        // dirtyFlags is 0x20, and 0x20 & 0x82 is 0, so the TextView is left as it was.
        if ((dirtyFlags & 0x82L) != 0) {
            com.soldeto.spartan.workout.WorkoutBinding.bindCurrentExerciseName(this.mboundView1, mWorkoutExercise, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): workoutExercise
        flag 2 (0x4L): firstInRound
        flag 3 (0x8L): lastInRound
        flag 4 (0x10L): isCircuit
        flag 5 (0x20L): isActive
        flag 6 (0x40L): isActivePosition
        flag 7 (0x80L): null
    flag mapping end*/
}
