/*
 * Keeps the round row's horizontal RecyclerView in step with the exercises list. setExercises
 * stores the list and sets dirty bit 0, and the next executeBindings passes the list to
 * Bindings.setItems. mapBindings fills five slots: the root is 0, the RecyclerView is found by
 * binding tag at 1, and the rest card, rest text and round text are found by id at 2, 3 and 4. No
 * expression binds those last three, so callers fill them directly through the public fields.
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

/**
 * Hands the round's exercises to the horizontal list's adapter.
 */
public class ItemWorkoutRoundBindingImpl extends ItemWorkoutRoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_rest, 2);
        sViewsWithIds.put(R.id.tv_rest, 3);
        sViewsWithIds.put(R.id.tv_round, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWorkoutRoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWorkoutRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (cardRest, horizontalRv, tvRest, tvRound),
        // not slot order, so slot 2 comes first.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Only the root and the RecyclerView have their tags cleared; the id-only views are left
        // as inflated.
        this.horizontalRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Together with the exercises bit it makes up the 0x3 mask
            // that executeBindings tests.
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
        if (BR.exercises == variableId) {
            // The cast is unchecked: a list of another element type passes here and fails only
            // where its elements are read.
            setExercises((java.util.List<com.soldeto.spartan.data.WorkoutExercise>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExercises(@Nullable java.util.List<com.soldeto.spartan.data.WorkoutExercise> Exercises) {
        this.mExercises = Exercises;
        synchronized (this) {
            // The bit is set under the lock that executeBindings also holds while it resets the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exercises);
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
        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x3 is nonzero. setItems
        // therefore runs even if setExercises was never called, and it receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.soldeto.spartan.util.Bindings.setItems(this.horizontalRv, mExercises);
        }
    }

    /**
     * Replaced by 0x2 in the constructor through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exercises
        flag 1 (0x2L): null
    flag mapping end*/
}
