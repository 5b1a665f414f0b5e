/*
 * Keeps the two filter chips' checked state in step with the current WorkoutsFilter.
 * setWorkoutsFilter stores the filter, raises bit 0x1 and asks for a rebind. executeBindings takes
 * and clears the bits under the lock, then copies the filter's no-equipment and short-workout
 * flags onto the chips. Data only flows from the filter to the chips here, because nothing writes
 * chip taps back into the filter.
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

public class MainWorkoutFilterBindingImpl extends MainWorkoutFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.google.android.material.chip.ChipGroup mboundView0;

    public MainWorkoutFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the ChipGroup root, 1 the no-equipment chip and 2 the
        // short-workouts chip. All are found by binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainWorkoutFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.Chip) bindings[1]
                , (com.google.android.material.chip.Chip) bindings[2]
        );
        this.cFilterNoEquipment.setTag(null);
        this.cFilterShort.setTag(null);
        this.mboundView0 = (com.google.android.material.chip.ChipGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still reapplies the filter, because executeBindings tests 0x3.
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
        // Any other id returns false, so a caller can tell that this layout has no such variable.
        if (BR.workoutsFilter == variableId) {
            setWorkoutsFilter((com.soldeto.spartan.data.WorkoutsFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkoutsFilter(@Nullable com.soldeto.spartan.data.WorkoutsFilter WorkoutsFilter) {
        this.mWorkoutsFilter = WorkoutsFilter;
        synchronized (this) {
            // ORed in, so a pending full invalidate is kept alongside the new filter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workoutsFilter);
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
        com.soldeto.spartan.data.WorkoutsFilter workoutsFilter = mWorkoutsFilter;
        // Example: after construction the flags are 0x2, and setWorkoutsFilter makes them 0x3. The
        // test passes, and the chips take getNoEquipment and getShortWorkouts. A null filter skips
        // the block and leaves both chips as they were.
        if ((dirtyFlags & 0x3L) != 0 && workoutsFilter != null) {
            this.cFilterNoEquipment.setChecked(workoutsFilter.getNoEquipment());
            this.cFilterShort.setChecked(workoutsFilter.getShortWorkouts());
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workoutsFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
