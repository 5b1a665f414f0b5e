/*
 * Fills the exercise details text from the view model's current exercise. setViewmodel stores the
 * model and raises bit 0x2, then executeBindings reads mExercise, registers on that
 * ObservableField as local field 0 and hands its value to ExercisesBinding.bindExerciseTags for
 * tvDetails. A later set on the field calls onFieldChange, which raises bit 0x1, and the following
 * pass repeats the read.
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
 * Slots from mapBindings: 0 the root LinearLayout, 1 tvDetails by its binding tag, 2 player_view
 * by its id alone.
 */
public class ViewExerciseFragBindingImpl extends ViewExerciseFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewExerciseFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewExerciseFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tag mapBindings used on the bound view leaves it free for other use.
        this.tvDetails.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside the 0x7 mask, forcing the details to be rebound.
            mDirtyFlags = 0x4L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.soldeto.spartan.view_exercise.ViewExerciseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.soldeto.spartan.view_exercise.ViewExerciseViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No localFieldId check is needed with a single registered field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits raised mid-bind for the next pass.
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_exercise.ViewExerciseViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Exercise> viewmodelMExercise = null;
        com.soldeto.spartan.data.Exercise exercise = null;
        // 0x7 covers the field, view model and invalidate bits, so any pending change rebinds the
        // details.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewmodel != null) {
                viewmodelMExercise = viewmodel.mExercise;
            }
            // Renewed on each pass so a replaced view model moves the observer; with no view model
            // or field, null drops the registration.
            updateRegistration(0, viewmodelMExercise);
            if (viewmodelMExercise != null) {
                exercise = viewmodelMExercise.get();
            }
            // exercise is null when the view model, its field or the field's value is missing, and
            // that null is passed on as is.
            com.soldeto.spartan.main.exercises.ExercisesBinding.bindExerciseTags(this.tvDetails, exercise);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mExercise
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
