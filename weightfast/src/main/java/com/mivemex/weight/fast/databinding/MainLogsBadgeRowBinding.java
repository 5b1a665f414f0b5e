/*
 * Shows a BadgeObject in a badge row: one text view gets the workouts-done string and another the
 * next-badge text. The row has one variable and no click handling. setBadgeObject marks bit 0x1
 * and invalidateAll marks 0x2. Both request a rebind, and executeBindings reads and clears the
 * bits under the lock before writing the texts. Rows are created through inflate or bind, which
 * verifies the root's layout tag.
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

import com.mivemex.weight.fast.Objects.User.BadgeObject;
import com.mivemex.weight.fast.R;

public class MainLogsBadgeRowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is located by resource id into slot 3, after the root and the two tagged
        // text views. That is why four slots are mapped.
        sViewsWithIds.put(R.id.imageView_mainLogsBageRow, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageViewMainLogsBageRow;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textViewNextBadgeMainLogsBageRow;
    @NonNull
    public final android.widget.TextView textViewTotalWorkoutsMainLogsBageRow;
    // variables
    @Nullable
    private BadgeObject mBadgeObject;

    public MainLogsBadgeRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The image view keeps its tag and is never written by this class.
        this.imageViewMainLogsBageRow = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewNextBadgeMainLogsBageRow = (android.widget.TextView) bindings[2];
        this.textViewNextBadgeMainLogsBageRow.setTag(null);
        this.textViewTotalWorkoutsMainLogsBageRow = (android.widget.TextView) bindings[1];
        this.textViewTotalWorkoutsMainLogsBageRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and overwrites any pending bits, since the mask
                // in executeBindings includes it anyway.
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

    /**
     * Only id 1 is recognised. Any other id returns false and leaves the badge unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setBadgeObject((BadgeObject) variable);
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
     * Sets bit 0x1 and notifies with id 1. Both text views are refreshed on the next pass.
     */
    public void setBadgeObject(@Nullable BadgeObject BadgeObject) {
        this.mBadgeObject = BadgeObject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BadgeObject getBadgeObject() {
        return mBadgeObject;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags while holding the lock keeps a setter called mid-pass from being
        // swallowed. Its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // badgeObject != null
        boolean badgeObjectJavaLangObjectNull = false;
        // badgeObject
        BadgeObject badgeObject = mBadgeObject;
        // badgeObject.getWorkoutsDoneString()
        java.lang.String badgeObjectWorkoutsDoneString = null;
        // badgeObject.nextBage
        String badgeObjectNextBage = null;

        // Mask 0x3 covers both bits, so any pending flag refreshes both texts. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero. A null badge leaves
        // both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
            badgeObjectJavaLangObjectNull = (badgeObject) != (null);
            if (badgeObjectJavaLangObjectNull) {


                badgeObjectNextBage = badgeObject.getNextBage();
                badgeObjectWorkoutsDoneString = badgeObject.getWorkoutsDoneString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two text views are always written together from values read in the same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNextBadgeMainLogsBageRow, badgeObjectNextBage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTotalWorkoutsMainLogsBageRow, badgeObjectWorkoutsDoneString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeObject
        flag 1 (0x2L): null
    flag mapping end*/

	@NonNull
    public static MainLogsBadgeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLogsBadgeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (MainLogsBadgeRowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.main_logs_badge_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainLogsBadgeRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLogsBadgeRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_logs_badge_row, null, false), bindingComponent);
    }
    @NonNull
    public static MainLogsBadgeRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLogsBadgeRowBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A root view without this layout's marker tag is refused with a RuntimeException that
        // shows the tag found.
        if (!"layout/main_logs_badge_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainLogsBadgeRowBinding(bindingComponent, view);
    }
}
