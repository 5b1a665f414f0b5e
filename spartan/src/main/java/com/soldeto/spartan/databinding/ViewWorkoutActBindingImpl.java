/*
 * Binds the workout screen's header to a ViewWorkoutViewModel: the tag chips, the description text
 * and the toolbar title all come from the Workout held in the view model's observable mWorkout
 * field. Setting the view model, a change report from that field, or invalidateAll each set a
 * dirty bit. executeBindings then walks viewmodel, mWorkout and get() again and re-registers the
 * field, so later changes to the field keep triggering rebinds. Any dirty bit refreshes all four
 * bound values together.
 */
package com.soldeto.spartan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class ViewWorkoutActBindingImpl extends ViewWorkoutActBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Container and fab have ids but no expressions; mapBindings stores them in slots 4 and 5
        // so the base class can expose them.
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.chip.ChipGroup mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewWorkoutActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWorkoutActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the registration for viewmodel.mWorkout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.chip.ChipGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of mask 0x7, so it alone forces every value to be rebound.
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
            // Replacing the view model rebinds; the observable registration moves to the new
            // model's field during executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMWorkout((androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMWorkout(androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout> ViewmodelMWorkout, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty; a report for any other
        // property id returns false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.view_workout.ViewWorkoutViewModel viewmodel = mViewmodel;
        int viewmodelWorkoutCustomViewVISIBLEViewGONE = 0;
        java.util.List<com.soldeto.spartan.data.Tag> viewmodelWorkoutTags = null;
        boolean viewmodelWorkoutCustom = false;
        androidx.databinding.ObservableField<com.soldeto.spartan.data.Workout> viewmodelMWorkout = null;
        com.soldeto.spartan.data.Workout viewmodelWorkout = null;
        java.lang.String viewmodelWorkoutName = null;
        java.lang.String viewmodelWorkoutDescription = null;

        // Mask 0x7 covers every input bit, so any change reads the whole chain again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mWorkout
                    viewmodelMWorkout = viewmodel.mWorkout;
                }
                // Registering on each pass tracks the current field; passing null when the view
                // model is null removes the earlier registration.
                updateRegistration(0, viewmodelMWorkout);


                if (viewmodelMWorkout != null) {
                    // read viewmodel.mWorkout.get()
                    viewmodelWorkout = viewmodelMWorkout.get();
                }


                // If any link in the chain is null, tags, name and description stay null and
                // custom stays false, so the description view stays visible with no text.
                if (viewmodelWorkout != null) {
                    // read viewmodel.mWorkout.get().tags
                    viewmodelWorkoutTags = viewmodelWorkout.getTags();
                    // read viewmodel.mWorkout.get().custom
                    viewmodelWorkoutCustom = viewmodelWorkout.getCustom();
                    // read viewmodel.mWorkout.get().name
                    viewmodelWorkoutName = viewmodelWorkout.getName();
                    // read viewmodel.mWorkout.get().description
                    viewmodelWorkoutDescription = viewmodelWorkout.getDescription();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelWorkoutCustom) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewmodel.mWorkout.get().custom ? View.GONE : View.VISIBLE
                viewmodelWorkoutCustomViewVISIBLEViewGONE = ((viewmodelWorkoutCustom) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The chip group is rebuilt from the tag list through ChipGroupBinding.bindTags.
            com.soldeto.spartan.util.ChipGroupBinding.bindTags(this.mboundView1, viewmodelWorkoutTags, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelWorkoutDescription);
            // Custom workouts hide the description; built-in ones show it.
            this.mboundView2.setVisibility(viewmodelWorkoutCustomViewVISIBLEViewGONE);
            // The toolbar title is set directly, with no binding adapter.
            this.toolbar.setTitle(viewmodelWorkoutName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mWorkout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.mWorkout.get().custom ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewmodel.mWorkout.get().custom ? View.GONE : View.VISIBLE
    flag mapping end*/
}
