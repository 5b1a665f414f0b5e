/*
 * Fills the workout screen's exercise list: the RecyclerView receives the exercises of the Workout
 * held in the view model's observable mWorkout field through Bindings.setItems. setViewmodel sets
 * bit 0x2, a change report from the field sets 0x1, and invalidateAll sets 0x4. Any of these makes
 * executeBindings walk viewmodel, mWorkout, get() and getExercises again. The field is
 * re-registered on each pass so later changes to it keep the list current.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;

public class ViewWorkoutFragBindingImpl extends ViewWorkoutFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewWorkoutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the RecyclerView, which is the root and sits at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for viewmodel.mWorkout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls within mask 0x7, forcing a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.soldeto.spartan.view_workout.ViewWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.soldeto.spartan.view_workout.ViewWorkoutViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // A new view model triggers a rebind, during which the field registration moves to the new
        // model's mWorkout.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateRegistration(0, ...) call in executeBindings.
                return onChangeViewmodelMWorkout((androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMWorkout(androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout> ViewmodelMWorkout, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; reports for other
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_workout.ViewWorkoutViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout> viewmodelMWorkout = null;
        com.soldeto.spartan.data.Workout viewmodelWorkout = null;
        java.util.List<java.util.List<com.soldeto.spartan.data.WorkoutExercise>> viewmodelMWorkoutGetExercises = null;

        // Mask 0x7 covers every input bit, so any change rebuilds the list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mWorkout
                    viewmodelMWorkout = viewmodel.mWorkout;
                }
                // Re-registering each pass tracks the current field; null drops the earlier
                // registration.
                updateRegistration(0, viewmodelMWorkout);


                if (viewmodelMWorkout != null) {
                    // read viewmodel.mWorkout.get()
                    viewmodelWorkout = viewmodelMWorkout.get();
                }


                // A null view model, field or workout leaves the list null, and that null is
                // passed to setItems as is.
                if (viewmodelWorkout != null) {
                    // read viewmodel.mWorkout.get().exercises
                    viewmodelMWorkoutGetExercises = viewmodelWorkout.getExercises();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The nested list is passed exactly as getExercises returns it; Bindings.setItems
            // decides how the adapter uses it.
            com.soldeto.spartan.util.Bindings.setItems(this.list, viewmodelMWorkoutGetExercises);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mWorkout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
