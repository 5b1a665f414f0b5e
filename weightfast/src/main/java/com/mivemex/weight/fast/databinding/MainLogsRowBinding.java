/*
 * Binds one LogObject to a log row card, filling the name, date, duration and note text views and
 * setting the note view's visibility. setLogObject and setVariable store the object, set a dirty
 * bit and ask for a rebind. executeBindings later takes and clears the flags under the object's
 * lock, reads each LogObject getter once and writes all five view properties. The static inflate
 * and bind methods build the binding from the main_logs_row layout, and bind refuses any root
 * whose tag is not that layout's tag.
 */
package com.mivemex.weight.fast.databinding;

public class MainLogsRowBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.support.v7.widget.CardView mboundView0;

    private final android.widget.TextView mboundView3;

    public final android.widget.TextView textViewDateMainWorkoutRow;

    public final android.widget.TextView textViewDurationMainWorkoutRow;

    public final android.widget.TextView textViewNameMainWorkoutRow;

    /**
     * Bit 0x1 means the LogObject changed and bit 0x2 means a full refresh. Starting at -1 sets
     * every bit, so hasPendingBindings is true even before the constructor's invalidateAll narrows
     * the flags to 0x2.
     */
    private long mDirtyFlags = -1;


    public MainLogsRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);

        // Walks the root view tree into a five-slot array indexed by binding position: 0 is the
        // card, 1 the name, 2 the date, 3 the note and 4 the duration.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewDateMainWorkoutRow = (android.widget.TextView) bindings[2];
        this.textViewDateMainWorkoutRow.setTag(null);
        this.textViewDurationMainWorkoutRow = (android.widget.TextView) bindings[4];
        this.textViewDurationMainWorkoutRow.setTag(null);
        this.textViewNameMainWorkoutRow = (android.widget.TextView) bindings[1];
        this.textViewNameMainWorkoutRow.setTag(null);

        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);

        // Forces the first binding pass to fill every view, even if setLogObject is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x2 alone passes the 0x3 mask in
            // executeBindings and so redoes every view.
            this.mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll ran after the last binding pass
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Check whether the MainLogsRowBinding mLogObject setting method should be called.
        if (4 == variableId) {

            // Only variable id 4 is recognised. Any other id returns false and changes nothing,
            // and a value of the wrong type throws ClassCastException on this cast.
            this.setLogObject((com.mivemex.weight.fast.Objects.User.LogObject) variable);
            return true;
        }
        return false;
    }
    private com.mivemex.weight.fast.Objects.User.LogObject mLogObject;
    public void setLogObject(com.mivemex.weight.fast.Objects.User.LogObject logObject) {
        // Null is accepted; the next pass then writes null texts and visibility 0 to the row.
        this.mLogObject = logObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Notifies listeners with id 4, the same id setVariable accepts, then schedules a rebind
        // instead of updating the views now.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.mivemex.weight.fast.Objects.User.LogObject getLogObject() {
        return this.mLogObject;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no fields, so every field change report returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logObjectDurationFormated = null;
        java.lang.String logObjectNote = null;
        int logObjectIsNote = 0;
        // The field is read once, so all five getters see the same object.
        com.mivemex.weight.fast.Objects.User.LogObject logObject = mLogObject;
        java.lang.String logObjectWorkoutName = null;
        java.lang.String logObjectDateFormated = null;

        // Mask 0x3 matches a changed LogObject (0x1) or a full refresh (0x2). For example, after
        // invalidateAll the flags are 0x2 and 0x2 & 0x3 = 2, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no object, every value keeps its default: null for the texts and 0 for the
                // note visibility.
                if (logObject != null) {
                    // read logObject.durationFormated
                    logObjectDurationFormated = logObject.getDurationFormated();
                    // read logObject.note
                    logObjectNote = logObject.getNote();
                    // read logObject.isNote
                    logObjectIsNote = logObject.isNote();
                    // read logObject.workoutName
                    logObjectWorkoutName = logObject.getWorkoutName();
                    // read logObject.dateFormated
                    logObjectDateFormated = logObject.getDateFormated();
                }


        }
        // Uses the same mask as the read step, so the views are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, logObjectNote);
            // isNote() returns an int that goes straight to setVisibility. With a null LogObject
            // it is 0, which is View.VISIBLE, so the empty note view stays shown.
            this.mboundView3.setVisibility(logObjectIsNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDateMainWorkoutRow, logObjectDateFormated);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDurationMainWorkoutRow, logObjectDurationFormated);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameMainWorkoutRow, logObjectWorkoutName);
        }
    }

    public static MainLogsRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainLogsRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent lets layout params come from root; attachToRoot decides whether
        // the view is also added to it.
        return android.databinding.DataBindingUtil.<MainLogsRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.main_logs_row, root, attachToRoot, bindingComponent);
    }
    public static MainLogsRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainLogsRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.main_logs_row, null, false), bindingComponent);
    }
    public static MainLogsRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainLogsRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from main_logs_row; a view with no tag also fails equals
        // and throws RuntimeException.
        if (!"layout/main_logs_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainLogsRowBinding(bindingComponent, view);
    }
}
