/*
 * Drives the language screen from a LangViewModel. The languages and selected values fill the
 * RecyclerView. The isLoading and isLoadingError values switch the progress bar, the error group,
 * the finish button and loadingGroup between VISIBLE and GONE. setViewModel and the four LiveData
 * observers each raise a bit in mDirtyFlags and request a rebind. executeBindings then copies the
 * bits, re-registers observers on the LiveData objects the current model returns, and updates only
 * the views whose inputs changed. Local field ids 0 to 3 tie each LiveData to its bit, so
 * onFieldChange and updateLiveDataRegistration must share the same numbering.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

public class LangFragBindingImpl extends LangFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids with no bound expression take slots 8 to 14 of the 15-slot array. Slots 0 to 7 are
        // the root and the views that carry expressions.
        sViewsWithIds.put(R.id.nested, 8);
        sViewsWithIds.put(R.id.iv_lang, 9);
        sViewsWithIds.put(R.id.tv_des, 10);
        sViewsWithIds.put(R.id.iv_error, 11);
        sViewsWithIds.put(R.id.tv_errorDes, 12);
        sViewsWithIds.put(R.id.bt_try, 13);
        sViewsWithIds.put(R.id.bt_continueEnglish, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final androidx.constraintlayout.widget.Group loadingGroup;

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    private final androidx.constraintlayout.widget.Group errorGroup;

    public LangFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LangFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one observer slot for each LiveData: 0 languages, 1
        // isLoading, 2 selected, 3 isLoadingError.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.btFinish.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.loadingGroup.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.errorGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.errorGroup.setTag(null);
        this.tvErrorTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x3f, 0x35, 0x3a, 0x32, 0x38
                // and 0x20). A full refresh therefore recomputes every view, and it is the only
                // trigger for the title fonts.
                mDirtyFlags = 0x20L;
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
        // viewModel is the only variable of this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.lang.LangViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.lang.LangViewModel ViewModel) {
        // A new model raises bit 0x10, which lies in every value mask but not in 0x20, so the
        // fonts are not reapplied. The observers move to the new model's LiveData objects on the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown slot is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguages((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoadingError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguages(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelLanguages, int fieldId) {
        // Only a BR._all notification, the id used for a whole-value change, raises bit 0x1.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // isLoading follows the same pattern with bit 0x2. That bit feeds the progress bar and the
        // visibility of the finish button and loadingGroup.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelected, int fieldId) {
        // selected uses bit 0x4. Together with bit 0x1, it reaches only the list binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadingError, int fieldId) {
        // isLoadingError uses bit 0x8. That bit feeds the error group and the visibility of the
        // finish button and loadingGroup.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. Derived bits from 0x40 upward
        // are then added only to the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelLanguages = null;
        java.lang.String viewModelSelected = null;
        com.soldeto.spartan.lang.LangViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelected1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        boolean viewModelIsLoading = false;
        int progressBarVisibleVsGONE = 0;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadingError1 = null;
        boolean viewModelIsLoadingError = false;
        int androidxConstraintLayoutGroupAndroidVisibilityViewVisibleGone = 0;
        boolean viewModelIsLoadingViewModelIsLoadingError = false;
        int viewModelIsLoadingViewModelIsLoadingErrorViewGoneViewVisible = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelLanguages1 = null;

        // 0x3f covers all six input bits, so nothing below is computed unless at least one of them
        // is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 means languages, selected, viewModel or a full refresh. Both LiveData objects
            // are read and registered together because one adapter call takes both values. A null
            // model registers null in slots 0 and 2 and leaves both values null.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languages
                        viewModelLanguages1 = viewModel.getLanguages();
                        // read viewModel.selected
                        viewModelSelected1 = viewModel.getSelected();
                    }
                    updateLiveDataRegistration(0, viewModelLanguages1);
                    updateLiveDataRegistration(2, viewModelSelected1);


                    if (viewModelLanguages1 != null) {
                        // read viewModel.languages.getValue()
                        viewModelLanguages = viewModelLanguages1.getValue();
                    }
                    if (viewModelSelected1 != null) {
                        // read viewModel.selected.getValue()
                        viewModelSelected = viewModelSelected1.getValue();
                    }
            }
            // 0x3a means isLoading, isLoadingError, viewModel or a full refresh, which are the
            // inputs of the finish button and loadingGroup visibility. isLoading is therefore read
            // even when only the error changed. A null LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading1.getValue();
                    }

                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // 0x100 (not loading) marks that the combined visibility still needs
                // isLoadingError. 0x200 marks that loading alone decides it.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    progressBarVisibleVsGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 means isLoadingError, viewModel or a full refresh. The error group is VISIBLE
            // only when the error value is true.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingError
                        viewModelIsLoadingError1 = viewModel.isLoadingError();
                    }
                    updateLiveDataRegistration(3, viewModelIsLoadingError1);


                    if (viewModelIsLoadingError1 != null) {
                        // read viewModel.isLoadingError.getValue()
                        viewModelIsLoadingErrorGetValue = viewModelIsLoadingError1.getValue();
                    }

                    // read safeUnbox(viewModel.isLoadingError.getValue())
                    viewModelIsLoadingError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingErrorGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoadingError) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isLoadingError.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    androidxConstraintLayoutGroupAndroidVisibilityViewVisibleGone = ((viewModelIsLoadingError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // not loading: the loading error decides whether the finish button is shown
        if ((dirtyFlags & 0x100L) != 0) {

                // Example: only isLoading changed, to false (dirtyFlags 0x2). Since 0x2 & 0x38 is
                // 0, the block above did not read isLoadingError. This block reads it and
                // re-registers slot 3, so the combined value uses the real error state rather than
                // the default false.
                if (viewModel != null) {
                    // read viewModel.isLoadingError
                    viewModelIsLoadingError1 = viewModel.isLoadingError();
                }
                updateLiveDataRegistration(3, viewModelIsLoadingError1);


                if (viewModelIsLoadingError1 != null) {
                    // read viewModel.isLoadingError.getValue()
                    viewModelIsLoadingErrorGetValue = viewModelIsLoadingError1.getValue();
                }

                // read safeUnbox(viewModel.isLoadingError.getValue())
                viewModelIsLoadingError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingErrorGetValue);
            // With only bit 0x2 pending this test is false, so the error-group branch bits stay
            // unset and the error group is left alone.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsLoadingError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Loading or an error hides the finish button and loadingGroup. Example: isLoading false
        // with isLoadingError true gives true, so both are GONE. Both values false gives VISIBLE.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read viewModel.isLoading.getValue() ? true : viewModel.isLoadingError.getValue()
                viewModelIsLoadingViewModelIsLoadingError = ((viewModelIsLoading) ? (true) : (viewModelIsLoadingError));
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelIsLoadingViewModelIsLoadingError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (viewModel.isLoading.getValue() ? true : viewModel.isLoadingError.getValue()) ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelIsLoadingViewModelIsLoadingErrorViewGoneViewVisible = ((viewModelIsLoadingViewModelIsLoadingError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.btFinish.setVisibility(viewModelIsLoadingViewModelIsLoadingErrorViewGoneViewVisible);
            this.loadingGroup.setVisibility(viewModelIsLoadingViewModelIsLoadingErrorViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Gets both values, each null when the model or its LiveData is missing.
            com.soldeto.spartan.lang.LangBinding.bindOnboardingLangList(this.list, viewModelLanguages, viewModelSelected);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // VISIBLE while loading and GONE otherwise. With isLoading false and an error present,
            // the progress bar and the finish button are both GONE and only the error group shows.
            this.progressBar.setVisibility(progressBarVisibleVsGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.errorGroup.setVisibility(androidxConstraintLayoutGroupAndroidVisibilityViewVisibleGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full refresh (bit 0x20), such as the constructor's first pass,
            // because the font does not depend on the view model.
            com.soldeto.spartan.util.Bindings.setAppFont(this.tvErrorTitle, true);
            com.soldeto.spartan.util.Bindings.setAppFont(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languages
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.selected
        flag 3 (0x8L): viewModel.isLoadingError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): (viewModel.isLoading ? true : viewModel.isLoadingError) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (viewModel.isLoading ? true : viewModel.isLoadingError) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.isLoading ? true : viewModel.isLoadingError
        flag 9 (0x200L): viewModel.isLoading ? true : viewModel.isLoadingError
        flag 10 (0x400L): viewModel.isLoadingError ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isLoadingError ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
