/*
 * Fills an exercise card. executeBindings writes the exercise name into tvName and passes tvTags,
 * with the same exercise, to ExercisesBinding.bindExerciseTags. The views carry no ids, so
 * mapBindings finds all three by their binding tags: the card at slot 0 and the two text views at
 * slots 1 and 2. setExercise and invalidateAll set bits in mDirtyFlags. The next executeBindings
 * copies and clears those bits under the lock before it updates the views.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class ItemExerciseBindingImpl extends ItemExerciseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view is reached by binding tag rather than by id.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.tvName.setTag(null);
        this.tvTags.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings covers it. A full
            // rebind therefore refreshes both views even when no exercise has been set.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.exercise is accepted. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.exercise == variableId) {
            setExercise((com.soldeto.spartan.data.Exercise) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExercise(@Nullable com.soldeto.spartan.data.Exercise Exercise) {
        this.mExercise = Exercise;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and reset
            // mDirtyFlags, so a change made during a binding pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exercise);
        // Schedules the pass that reads the new exercise rather than updating the views
        // immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.data.Exercise exercise = mExercise;
        // Example: after setExercise alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views update. A later pass with flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null exercise passes null to setText, which leaves the name view empty.
            this.tvName.setText(exercise != null ? exercise.getName() : null);
            // The helper receives the exercise even when it is null, so it must handle null.
            com.soldeto.spartan.main.exercises.ExercisesBinding.bindExerciseTags(this.tvTags, exercise);
        }
    }

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exercise
        flag 1 (0x2L): null
    flag mapping end*/
}
