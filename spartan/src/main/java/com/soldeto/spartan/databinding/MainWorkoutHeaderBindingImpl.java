/*
 * Binds two nullable strings, from and type, onto a header made of a constraint layout root
 * holding a circle image, a plain image and a text view. Each setter stores its string, sets one
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits under the
 * object lock, then calls the WorkoutsBindings helpers only for the views whose inputs changed.
 * invalidateAll sets a separate bit that makes the next pass refresh every view.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.main.workouts.WorkoutsBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainWorkoutHeaderBindingImpl extends MainWorkoutHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts at -1 (all bits set) so hasPendingBindings is true before the constructor finishes;
     * 0x1 marks a new from, 0x2 a new type and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public MainWorkoutHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 views into an array whose indexes the private
        // constructor reads; both lookup tables are null because the layout has no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainWorkoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
        );
        this.ivCircle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three views even if neither
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: both masks checked in executeBindings (0x6 and 0x7)
            // contain 0x4, so this single bit rebinds every view.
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
        // Any other variable id returns false so the caller knows it does not belong to this
        // layout; a non-String value throws ClassCastException at the cast.
        if (BR.from == variableId) {
            setFrom((String) variable);
        } else if (BR.type == variableId) {
            setType((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFrom(@Nullable String From) {
        this.mFrom = From;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.from);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing inside the lock means a setter that runs during binding sets
            // fresh bits for another pass instead of losing its change.
            mDirtyFlags = 0;
        }
        java.lang.String from = mFrom;
        java.lang.String type = mType;

        // Example: after only setFrom, dirtyFlags is 0x1, so 0x1 & 0x6 is 0 and the circle and
        // icon are skipped, while 0x1 & 0x7 is nonzero and only the text is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            WorkoutsBindings.bindWorkoutHeaderColor(this.ivCircle, type);
            WorkoutsBindings.bindWorkoutHeaderIcon(this.mboundView2, type);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            WorkoutsBindings.bindWorkoutHeaderText(this.mboundView3, type, from);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }
}
