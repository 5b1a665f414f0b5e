/*
 * Binds a nullable duration into the text of a rest row layout. The constructor maps three views
 * from the inflated root, hands the one at index 2 to the superclass, keeps the root and a text
 * view, then marks everything dirty. setDuration or setVariable records a change as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and, if either bit is set, passes the unboxed duration to WorkoutBinding.bindWorkoutRest
 * for the text view.
 */
package com.soldeto.spartan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class WorkoutRowRestBindingImpl extends WorkoutRowRestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_exercise is looked up by id; it lands at index 2 of the mapped bindings array,
        // which matches the FrameLayout cast in the private constructor.
        sViewsWithIds.put(R.id.iv_exercise, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 means the duration changed and 0x2 means a full rebind was requested; starting at -1
     * sets every bit until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WorkoutRowRestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkoutRowRestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit makes the first executeBindings write the text even if
        // setDuration is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the duration id is handled; any other id changes nothing and returns false so
            // the caller knows it was not consumed, and a non-Long value for duration throws
            // ClassCastException.
            if (BR.duration == variableId) {
                setDuration((java.lang.Long) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDuration(@Nullable java.lang.Long Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setDuration arriving during
        // the bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long duration = mDuration;

        long longDuration = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null duration into 0, so setDuration(null) followed by a bind
            // passes 0 to bindWorkoutRest.
            longDuration = androidx.databinding.ViewDataBinding.safeUnbox(duration);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutRest(this.mboundView1, longDuration);
        }
    }
    /* flag mapping
        flag 0 (0x1L): duration
        flag 1 (0x2L): null
    flag mapping end*/
}
