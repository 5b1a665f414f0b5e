/*
 * Shows a TagObject's name in the tag layout. setTagObject stores the object, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, and executeBindings then copies the name into textViewTag.
 * The image view is exposed by id but never written here. The inflate and bind methods create
 * instances, with bind first checking that the view is the tag layout's root.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;

public class TagBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only imageView_tag is located by id, into slot 2; slots 0 and 1 are the root layout and the
     * text view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageViewTag;
    private TagObject mTagObject;
    private long mDirtyFlags = -1;
    private final RelativeLayout relativeLayoutTag;
    public final TextView textViewTag;

    static {
        sViewsWithIds.put(R.id.imageView_tag, 2);
    }

    public TagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageViewTag = (ImageView)bindings[2];
        this.relativeLayoutTag = (RelativeLayout)bindings[0];
        this.relativeLayoutTag.setTag(null);
        this.textViewTag = (TextView)bindings[1];
        this.textViewTag.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with 0x2, so the first rebind fills the text
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next executeBindings pass to rewrite the text even when no
                // TagObject has been set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 7 is accepted; any other id returns false and leaves the object unchanged.
            case 7 :
                setTagObject((TagObject) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTagObject(TagObject TagObject) {
        this.mTagObject = TagObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public TagObject getTagObject() {
        return mTagObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the setter's lock, so a setTagObject call racing with
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagObjectName = null;
        com.mivemex.weight.fast.Objects.ContentObjects.TagObject tagObject = mTagObject;

        // 0x3 covers both bits in use, so any pending change rewrites the text; with a null
        // tagObject, the name passed to setText is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tagObject != null) {
                    // read tagObject.name
                    tagObjectName = tagObject.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTag, tagObjectName);
        }
    }
    public static TagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TagBinding)DataBindingUtil.<TagBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.tag, root, attachToRoot, bindingComponent);
    }
    public static TagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked through bind like any other view.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.tag, null, false), bindingComponent);
    }
    public static TagBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TagBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag is this layout's root tag, for example
        // when a view from a different layout is passed.
        if (!"layout/tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TagBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tagObject
        flag 1 (0x2L): null
    flag mapping end*/
}
