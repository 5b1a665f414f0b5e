/*
 * Renders one workout into a card: name, tags, equipment and duration text, per-field text colors,
 * a locked overlay, and a strip view whose color and visibility depend on custom, purchased and
 * kind. setWorkout stores the object and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears those bits under the lock, derives every value from the
 * workout in one pass, and writes all views only when either bit was set. Higher bits are ORed
 * only into the local copy, to record which branches were taken during that pass.
 */
package com.soldeto.spartan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Workout;

public class MainWorkoutItemBindingImpl extends MainWorkoutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final View mboundView6;
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass; afterwards only 0x1
     * (workout replaced) and 0x2 (full refresh) are ever stored here.
     */
    private long mDirtyFlags = -1L;

    public MainWorkoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 views are read back by index: root card 0, tvTags 1, tvName 2, tvEquipmentTags 3,
        // tvDuration 4, fLocked 5 and the strip view 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainWorkoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.fLocked.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDuration.setTag(null);
        this.tvEquipmentTags.setTag(null);
        this.tvName.setTag(null);
        this.tvTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Either stored bit passes every 0x3 check, so one refresh rewrites all views.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false; a value that is not a Workout throws ClassCastException.
        if (BR.workout == variableId) {
            setWorkout((Workout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkout(@Nullable Workout Workout) {
        this.mWorkout = Workout;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workout);
        // Only replacing the reference is tracked: changing fields of the same Workout afterwards
        // marks nothing dirty, because onFieldChange never reports a change, so setWorkout or
        // invalidateAll must be called again.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null workout: not custom, not purchased, null kind and zero
        // duration. That shows the locked overlay, disabled colors, 0.3 alpha, a blackBack strip
        // set to GONE, and a duration of "0 " plus the suffix.
        float workoutPurchasedAlpha = 0.0f;
        Workout workout = mWorkout;
        java.lang.String workoutTagsString = null;
        java.lang.String workoutKind = null;
        java.lang.String workoutEquipmentString = null;
        java.lang.String workoutName = null;
        java.lang.String tvDurationText = null;
        boolean workoutCustom = false;
        boolean workoutPurchased = false;
        boolean workoutKindEqualsPro = false;
        boolean workoutKindProOrPremium = false;
        boolean workoutNotPurchased = false;
        boolean workoutNotPurchasedOrPro = false;
        long workoutDuration = 0L;
        int workoutCustomViewGONEViewVISIBLE = 0;
        int workoutPurchasedViewGONEViewVISIBLE = 0;
        int tvDurationTextColor = 0;
        int tvEquipmentTagsTextColor = 0;
        int tvNameTextColor = 0;
        int tvTagsTextColor = 0;
        int mboundView6Color = 0;
        int mboundView6Visibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null workout skips every getter and keeps the defaults above.
            if (workout != null) {
                workoutCustom = workout.getCustom();
                workoutTagsString = workout.getTagsString();
                workoutKind = workout.getKind();
                workoutEquipmentString = workout.getEquipmentString();
                workoutName = workout.getName();
                workoutPurchased = workout.getPurchased();
                workoutDuration = workout.getDuration();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits ORed into the local copy here and below exist only for this pass; 0x400
                // means not custom and gates the premium-color path further down.
                if (workoutCustom) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (workoutPurchased) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                }
            }

            // Custom workouts hide the duration and equipment text views; this reads workoutCustom
            // before it is reused further down.
            workoutCustomViewGONEViewVISIBLE = workoutCustom ? View.GONE : View.VISIBLE;
            tvDurationTextColor = getColorFromResource(this.tvDuration, workoutPurchased ? R.color.darkTextMedium : R.color.darkTextDisabled);
            // Unpurchased items fade to 30% opacity, and only tvDuration gets this alpha.
            workoutPurchasedAlpha = workoutPurchased ? 1.0f : 0.3f;
            tvEquipmentTagsTextColor = workoutPurchased ? getColorFromResource(this.tvEquipmentTags, R.color.darkTextMedium) : getColorFromResource(this.tvEquipmentTags, R.color.darkTextDisabled);
            workoutPurchasedViewGONEViewVISIBLE = workoutPurchased ? View.GONE : View.VISIBLE;
            tvTagsTextColor = workoutPurchased ? getColorFromResource(this.tvTags, R.color.colorAccent) : getColorFromResource(this.tvTags, R.color.darkTextDisabled);
            tvNameTextColor = getColorFromResource(this.tvName, workoutPurchased ? R.color.darkTextHigh : R.color.darkTextDisabled);

            // A null kind counts as not "pro".
            if (workoutKind != null) {
                workoutKindEqualsPro = workoutKind.equals("pro");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (workoutKindEqualsPro) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // duration is in milliseconds, shown as whole minutes
            tvDurationText = (workoutDuration / 60000L) + " " + this.tvDuration.getResources().getString(R.string.minutes_short);
        }
        // Runs only for non-custom workouts; a purchased one also gets 0x4, which leads to the
        // kind check below.
        if ((dirtyFlags & 0x400L) != 0) {
            workoutNotPurchased = !workoutPurchased;
            if ((dirtyFlags & 0x400L) != 0) {
                if (workoutNotPurchased) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            workoutKind = (workout != null) ? workout.getKind() : workoutKind;
            if (workoutKind != null) {
                workoutKindEqualsPro = workoutKind.equals("pro");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (workoutKindEqualsPro) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: a non-custom, purchased workout of kind "premium" gives false and a premium
            // strip, while kind "pro" or any unpurchased workout gives true and blackBack.
            workoutNotPurchasedOrPro = workoutNotPurchased ? true : workoutKindEqualsPro;
            if ((dirtyFlags & 0x400L) != 0) {
                if (workoutNotPurchasedOrPro) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            mboundView6Color = getColorFromResource(this.mboundView6, workoutNotPurchasedOrPro ? R.color.blackBack : R.color.premium);
        }
        // A custom workout replaces whatever color was chosen above with customWorkout, whatever
        // its purchase state or kind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (workoutCustom) {
                mboundView6Color = getColorFromResource(this.mboundView6, R.color.customWorkout);
            }
        } else {
            mboundView6Color = 0;
        }
        // 0x10000 was set only when the kind is not "pro", so "premium" is checked only then; a
        // null kind leaves the flag false.
        if ((dirtyFlags & 0x10000L) != 0 && workoutKind != null) {
            workoutKindProOrPremium = workoutKind.equals("premium");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (workoutKindEqualsPro) {
                workoutKindProOrPremium = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (workoutKindProOrPremium) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            workoutKindProOrPremium = false;
        }
        // workoutCustom is reused here to mean custom, "pro" or "premium", after its first value
        // already set the duration and equipment visibility, so moving this block earlier would
        // change those views. Example: a non-custom "premium" workout shows the strip, and a
        // non-custom workout of any other kind, null included, hides it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (workoutKindProOrPremium) {
                workoutCustom = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (workoutCustom) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            mboundView6Visibility = !workoutCustom ? View.GONE : View.VISIBLE;
        }
        // All view writes happen together, and only when the workout was replaced or a full
        // refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {
            this.fLocked.setVisibility(workoutPurchasedViewGONEViewVISIBLE);
            // The resolved color int is turned into a drawable so it can be used as the strip's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
            this.mboundView6.setVisibility(mboundView6Visibility);
            // Example: a duration of 150000 gives 150000 / 60000 = 2, so the text is "2 " followed
            // by the minutes_short string; the remaining 30 seconds are dropped.
            TextViewBindingAdapter.setText(this.tvDuration, tvDurationText);
            this.tvDuration.setTextColor(tvDurationTextColor);
            this.tvDuration.setVisibility(workoutCustomViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvEquipmentTags, workoutEquipmentString);
            this.tvEquipmentTags.setTextColor(tvEquipmentTagsTextColor);
            this.tvEquipmentTags.setVisibility(workoutCustomViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvName, workoutName);
            this.tvName.setTextColor(tvNameTextColor);
            TextViewBindingAdapter.setText(this.tvTags, workoutTagsString);
            this.tvTags.setTextColor(tvTagsTextColor);

            // View.setAlpha exists only from API level 11, so older devices skip the fade.
            if (getBuildSdkInt() >= 11) {
                this.tvDuration.setAlpha(workoutPurchasedAlpha);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The workout is not observed, so its internal changes never trigger a rebind on their
        // own.
        return false;
    }
}
