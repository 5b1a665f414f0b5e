/*
 * Implements the main_pro_end binding by keeping the root LinearLayout, an ImageView and a
 * TextView. On each rebind it loads the image string through ImageBinding.bindUrlImage and the
 * text through TextBinding.bindHtmlText. The setters store a value, set its dirty bit and request
 * a rebind. executeBindings later reads and clears the bits under the object's lock and touches
 * only the views whose inputs changed. The constructor ends with invalidateAll so that the first
 * pass sets both views.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;

public class MainProEndBindingImpl extends MainProEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MainProEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainProEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each view, so the view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4. Because executeBindings tests 0x5 and 0x6, that single bit updates
        // both views on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 already covers both outputs and any pending
            // single-field bit adds nothing.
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
        // Any id other than BR.image or BR.text returns false, telling the caller the variable is
        // not here; a value that is not a String throws ClassCastException at the cast.
        if (BR.image == variableId) {
            setImage((String) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the two strings are plain values and the local field count is 0,
        // so nothing is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = mImage;
        String text = mText;
        // 0x5 is the image bit 0x1 plus the all bit 0x4. After only setText, dirtyFlags is 0x2, so
        // 0x2 & 0x5 is 0 and the image is not reloaded, while 0x2 & 0x6 updates the text.
        if ((dirtyFlags & 0x5L) != 0) {
            com.soldeto.spartan.util.ImageBinding.bindUrlImage(this.mboundView1, image);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.soldeto.spartan.util.TextBinding.bindHtmlText(this.mboundView2, text);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
