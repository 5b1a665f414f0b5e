/*
 * Binds an ExerciseObject and a ClickHandler to an exercise row card: two text views show the
 * exercise's name and focus, and a click anywhere on the card passes the view and the current
 * exercise to the handler. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then refreshes only what they cover.
 * Instances come from inflate or bind, and bind checks the root's layout tag first.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

public class MainExercisesRowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by its resource id and placed in slot 3, after the root at 0 and
        // the tagged text views at 1 and 2. That is why mapBindings is asked for four slots.
        sViewsWithIds.put(R.id.imageView_mainExerciseRow, 3);
    }
    // views
    @NonNull
    public final com.mivemex.weight.fast.ui.util.customViews.ImageViewSquare imageViewMainExerciseRow;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView textViewFocusMainExerciseRow;
    @NonNull
    public final android.widget.TextView textViewNameMainExerciseRow;
    // variables
    @Nullable
    private ExerciseObject mExerciseObject;
    @Nullable
    private ClickHandler mHandlers;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public MainExercisesRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The image view keeps its tag because it was located by id, not by a binding marker.
        // Nothing in this class writes to it.
        this.imageViewMainExerciseRow = (com.mivemex.weight.fast.ui.util.customViews.ImageViewSquare) bindings[3];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.textViewFocusMainExerciseRow = (android.widget.TextView) bindings[2];
        this.textViewFocusMainExerciseRow.setTag(null);
        this.textViewNameMainExerciseRow = (android.widget.TextView) bindings[1];
        this.textViewNameMainExerciseRow.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag. It replaces any pending bits, and
                // executeBindings lets it cover both texts and the card listener.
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

    /**
     * Id 2 sets the exercise and id 3 sets the handler. Any other id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setExerciseObject((ExerciseObject) variable);
                break;
            case 3 :
                setHandlers((ClickHandler) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x1, so the next pass rereads both name and focus. It does not reattach the card
     * listener.
     */
    public void setExerciseObject(@Nullable ExerciseObject ExerciseObject) {
        this.mExerciseObject = ExerciseObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ExerciseObject getExerciseObject() {
        return mExerciseObject;
    }
    /**
     * Sets bit 0x2, which no view update tests on its own. The new handler is picked up at the
     * next click because the callback reads mHandlers then.
     */
    public void setHandlers(@Nullable ClickHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ClickHandler getHandlers() {
        return mHandlers;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a setter racing with this pass marks
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // exerciseObject
        ExerciseObject exerciseObject = mExerciseObject;
        // handlers
        ClickHandler handlers = mHandlers;
        // exerciseObject.focus
        String exerciseObjectFocus = null;
        // exerciseObject != null
        boolean exerciseObjectJavaLangObjectNull = false;
        // exerciseObject.Name
        String exerciseObjectName = null;

        // Mask 0x5 matches a new exercise (0x1) or a full rebind (0x4). For example, flags 0x2
        // from setHandlers give 0x2 & 0x5 = 0, and the texts are untouched. One null check covers
        // both getters, so a null exercise sends null to both text views.
        if ((dirtyFlags & 0x5L) != 0) {
            exerciseObjectJavaLangObjectNull = (exerciseObject) != (null);
            if (exerciseObjectJavaLangObjectNull) {


                exerciseObjectFocus = exerciseObject.getFocus();
                exerciseObjectName = exerciseObject.getName();
            }
        }
        // Only a full rebind attaches the listener, and it goes on the root card, so the whole row
        // is clickable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootCard.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFocusMainExerciseRow, exerciseObjectFocus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameMainExerciseRow, exerciseObjectName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // exerciseObject
        ExerciseObject exerciseObject = mExerciseObject;
        // handlers
        ClickHandler handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;



        // No handler means the click is ignored. The exercise is passed as it stands, even when
        // null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {


            handlers.onClick(callbackArg_0, exerciseObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseObject
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/

	@NonNull
    public static MainExercisesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainExercisesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (MainExercisesRowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.main_exercises_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainExercisesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainExercisesRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.main_exercises_row, null, false), bindingComponent);
    }
    @NonNull
    public static MainExercisesRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainExercisesRowBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing with the tag it found.
        if (!"layout/main_exercises_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainExercisesRowBinding(bindingComponent, view);
    }
}
