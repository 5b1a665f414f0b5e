/*
 * Binds a FilterTagObject and a ClickHandler to a filter-tag layout: the text view shows the
 * object's name, and a click on the image view passes the view and the current object to the
 * handler. Each setter records its input as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * affect. Instances come from the static inflate and bind methods, which check the root view's
 * layout tag before wrapping it.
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

import com.mivemex.weight.fast.Objects.UiObjects.FilterTagObject;
import com.mivemex.weight.fast.ui.util.ClickHandler;

public class ExerciseFilterTagBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView imageViewTag;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textViewTag;
    // variables
    @Nullable
    private FilterTagObject mTagObject;
    @Nullable
    private ClickHandler mHandlers;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ExerciseFilterTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots: 0 for the root, 1 for the image and 2 for the text.
        // Clearing each tag afterwards removes the binding markers from the views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageViewTag = (android.widget.ImageView) bindings[1];
        this.imageViewTag.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewTag = (android.widget.TextView) bindings[2];
        this.textViewTag.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Routes a variable id to its setter. It returns false for any other id, so callers can tell
     * whether the value was taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setTagObject((FilterTagObject) variable);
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
     * Sets bit 0x1 and notifies with the same id setVariable uses. The text changes on the next
     * executeBindings pass.
     */
    public void setTagObject(@Nullable FilterTagObject TagObject) {
        this.mTagObject = TagObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FilterTagObject getTagObject() {
        return mTagObject;
    }
    /**
     * Sets bit 0x2, but no view update depends on that bit alone. The click callback reads
     * mHandlers when the click happens, so a new handler works without a rebind.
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
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // tagObject
        FilterTagObject tagObject = mTagObject;
        // handlers
        ClickHandler handlers = mHandlers;
        // tagObject != null
        boolean tagObjectJavaLangObjectNull = false;
        // tagObject.name
        String tagObjectName = null;

        // Mask 0x5 fires for a new tag object or a full rebind. For example, after only
        // setHandlers the flags are 0x2, and 0x2 & 0x5 is 0, so the text is left alone. A null tag
        // object leaves tagObjectName null, and setText receives that null.
        if ((dirtyFlags & 0x5L) != 0) {
            tagObjectJavaLangObjectNull = (tagObject) != (null);
            if (tagObjectJavaLangObjectNull) {


                tagObjectName = tagObject.getName();
            }
        }
        // The listener is attached only when bit 0x4 is set, after construction or invalidateAll.
        // A tag-object change alone (0x1) skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewTag.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTag, tagObjectName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tagObject
        FilterTagObject tagObject = mTagObject;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        ClickHandler handlers = mHandlers;



        // Without a handler the click is dropped. The tag object is passed even when it is null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {


            handlers.onClick(callbackArg_0, tagObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagObject
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/

	@NonNull
    public static ExerciseFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ExerciseFilterTagBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.exercise_filter_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExerciseFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseFilterTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.exercise_filter_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ExerciseFilterTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseFilterTagBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's marker tag is accepted. A view from another
        // layout fails at once with a RuntimeException naming the tag it found.
        if (!"layout/exercise_filter_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseFilterTagBinding(bindingComponent, view);
    }
}
