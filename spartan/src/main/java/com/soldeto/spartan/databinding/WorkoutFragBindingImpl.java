/*
 * Connects the workout player screen to a WorkoutViewModel and a WorkoutListener through one bit
 * set, mDirtyFlags. Setters and LiveData change callbacks set bits and ask for a rebind.
 * executeBindings later takes the bits and clears them under the lock. If any view-model bit is
 * set, it re-reads all seven LiveData values, then runs only the view updates whose mask overlaps
 * the bits it took. Bit 9 (0x200) stands for a full rebind and is part of every mask, so
 * invalidateAll redraws everything.
 */
package com.soldeto.spartan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.BR;
import com.soldeto.spartan.R;

/**
 * Binds the player: the video, timers, what comes next, the pause, rest, warm-up and circuit
controls from the view model's LiveData, and the controls' clicks to the listener.
 */
public class WorkoutFragBindingImpl extends WorkoutFragBinding {

    /**
     * A null IncludedLayouts tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills: slot 0 is the root, slots 1 to
     * 19 go to the base class's public fields, and slots 20 to 30 go to the private fields below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.circuit_list, 2);
        sViewsWithIds.put(R.id.cl_alternative, 3);
        sViewsWithIds.put(R.id.cl_rest, 4);
        sViewsWithIds.put(R.id.fl_swipe_background, 5);
        sViewsWithIds.put(R.id.iv_alternative, 6);
        sViewsWithIds.put(R.id.iv_list_arrow, 7);
        sViewsWithIds.put(R.id.iv_next_exercise, 8);
        sViewsWithIds.put(R.id.iv_next_rest, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.ll_swipe_back, 11);
        sViewsWithIds.put(R.id.ll_swipe_next, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.player_overlay, 14);
        sViewsWithIds.put(R.id.progress_bar_rest, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tv_next_exercise, 17);
        sViewsWithIds.put(R.id.tv_next_up, 18);
        sViewsWithIds.put(R.id.vp_swipe, 19);
        sViewsWithIds.put(R.id.bt_add15, 20);
        sViewsWithIds.put(R.id.bt_back, 21);
        sViewsWithIds.put(R.id.bt_quit, 22);
        sViewsWithIds.put(R.id.bt_remove15, 23);
        sViewsWithIds.put(R.id.bt_resume, 24);
        sViewsWithIds.put(R.id.bt_skip_rest, 25);
        sViewsWithIds.put(R.id.bt_skip_warm_up, 26);
        sViewsWithIds.put(R.id.bt_start_circuit, 27);
        sViewsWithIds.put(R.id.ll_pause, 28);
        sViewsWithIds.put(R.id.tv_rest_time, 29);
        sViewsWithIds.put(R.id.tv_timer, 30);
    }
    /**
     * The root CoordinatorLayout is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These private buttons get their click listeners only in the listener branch of
     * executeBindings; each click is forwarded to the matching WorkoutListener method.
     */
    @NonNull
    private final android.widget.Button btAdd15;
    @NonNull
    private final android.widget.Button btBack;
    @NonNull
    private final android.widget.Button btQuit;
    @NonNull
    private final android.widget.Button btRemove15;
    @NonNull
    private final android.widget.Button btResume;
    @NonNull
    private final android.widget.Button btSkipRest;
    @NonNull
    private final android.widget.Button btSkipWarmUp;
    @NonNull
    private final android.widget.Button btStartCircuit;
    /**
     * llPause gets only its visibility from isPause, and the two timer TextViews get only what
     * WorkoutBinding.bindWorkoutTimer writes.
     */
    @NonNull
    private final android.widget.LinearLayout llPause;
    @NonNull
    private final android.widget.TextView tvRestTime;
    @NonNull
    private final android.widget.TextView tvTimer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x200
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public WorkoutFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The slot count of 31 must be the highest index in sViewsWithIds (30) plus one for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private WorkoutFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 7 is the number of local fields, one per observed LiveData; ids 0 to 6 must match
        // those used in updateLiveDataRegistration and the flag bits.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared right after the view is taken from the array.
        this.mboundView0.setTag(null);
        this.btAdd15 = (android.widget.Button) bindings[20];
        this.btAdd15.setTag(null);
        this.btBack = (android.widget.Button) bindings[21];
        this.btBack.setTag(null);
        this.btQuit = (android.widget.Button) bindings[22];
        this.btQuit.setTag(null);
        this.btRemove15 = (android.widget.Button) bindings[23];
        this.btRemove15.setTag(null);
        this.btResume = (android.widget.Button) bindings[24];
        this.btResume.setTag(null);
        this.btSkipRest = (android.widget.Button) bindings[25];
        this.btSkipRest.setTag(null);
        this.btSkipWarmUp = (android.widget.Button) bindings[26];
        this.btSkipWarmUp.setTag(null);
        this.btStartCircuit = (android.widget.Button) bindings[27];
        this.btStartCircuit.setTag(null);
        this.llPause = (android.widget.LinearLayout) bindings[28];
        this.llPause.setTag(null);
        this.tvRestTime = (android.widget.TextView) bindings[29];
        this.tvRestTime.setTag(null);
        this.tvTimer = (android.widget.TextView) bindings[30];
        this.tvTimer.setTag(null);
        // Links the root view to this binding so the static bind methods can find it from the
        // view.
        setRootTag(root);
        // Comes after every field is assigned because the first pass, a full rebind, touches every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 9 alone reaches every branch of executeBindings, so
            // older bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel and BR.listener; any other id returns false and changes
     * nothing, and a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.soldeto.spartan.workout.WorkoutViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.soldeto.spartan.workout.WorkoutListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.soldeto.spartan.workout.WorkoutViewModel viewModel) {
        // Bit 0x80 is in mask 0x2ff, so the next pass moves the LiveData observers to the new
        // model, and it is in every value mask, so all model-driven views redraw. With a null
        // model every value stays null: the toolbar title is cleared and the pause, circuit,
        // alternative and warm-up views become GONE.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells anyone observing this binding that the variable changed;
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.soldeto.spartan.workout.WorkoutListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x100 is only in mask 0x300 (not in 0x2ff), so a new listener resets the click
            // listeners without re-reading any LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData (local field 0..6) marks its own flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                // For example, an isPause change (local field 2) sets 1L << 2 = 0x4, and the next
                // pass then updates llPause.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class schedule a rebind; changes reported for any
            // other field id are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change that arrives during the
        // pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldeto.spartan.workout.WorkoutViewModel viewModel = mViewModel;
        com.soldeto.spartan.workout.WorkoutListener listener = mListener;
        // These locals stay null when no view-model bit is set. In that case only the listener
        // branch runs, so the nulls are never written to views.
        Object currentExercise = null;
        java.lang.Long timerDuration = null;
        java.lang.Boolean isPause = null;
        java.lang.Boolean circuitDescription = null;
        java.util.List<Object> nextItems = null;
        com.soldeto.spartan.data.Workout workout = null;
        java.lang.Integer timerType = null;
        // Mask 0x2ff covers bits 0 to 7 and 9, so a change in any one LiveData re-reads all seven
        // values. The masks below then decide which views are written.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if (viewModel != null) {
                // Each call points local field id N at the given LiveData, so its later changes
                // reach onFieldChange with that id and set bit 1L << N.
                updateLiveDataRegistration(0, viewModel.getCurrentExercise());
                updateLiveDataRegistration(1, viewModel.getTimerDuration());
                updateLiveDataRegistration(2, viewModel.isPause());
                updateLiveDataRegistration(3, viewModel.getCircuitDescription());
                updateLiveDataRegistration(4, viewModel.getNextItems());
                updateLiveDataRegistration(5, viewModel.getWorkout());
                updateLiveDataRegistration(6, viewModel.getTimerType());
                // getValue returns null while a LiveData holds no value yet; those nulls go to the
                // WorkoutBinding helpers and to safeUnbox.
                currentExercise = viewModel.getCurrentExercise().getValue();
                timerDuration = viewModel.getTimerDuration().getValue();
                isPause = viewModel.isPause().getValue();
                circuitDescription = viewModel.getCircuitDescription().getValue();
                nextItems = viewModel.getNextItems().getValue();
                workout = viewModel.getWorkout().getValue();
                timerType = viewModel.getTimerType().getValue();
            }
        }
        // Mask 0x281 is currentExercise (0x1), the view model (0x80) or a full rebind (0x200).
        if ((dirtyFlags & 0x281L) != 0) {
            // currentExercise is typed as Object, so only a WorkoutExercise turns on the
            // alternative and warm-up checks; any other value or null hides both, while
            // bindWorkoutVideo still receives the raw object.
            com.soldeto.spartan.data.WorkoutExercise exercise = currentExercise instanceof com.soldeto.spartan.data.WorkoutExercise
                    ? (com.soldeto.spartan.data.WorkoutExercise) currentExercise : null;
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutVideo(this.playerView, currentExercise);
            this.clAlternative.setVisibility(exercise != null && exercise.hasModifications() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The constant's equals returns false for a null behaviour, so the skip-warm-up button
            // is then GONE.
            this.btSkipWarmUp.setVisibility(exercise != null && com.soldeto.spartan.data.ExerciseDetails.BEHAVIOUR_WARM_UP.equals(exercise.getExerciseDetails().getBehavior())
                    ? android.view.View.VISIBLE : android.view.View.GONE);
            // circuitRound() is called directly, not observed, so the circuit list is rebound only
            // when the current exercise, the model or everything changes.
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutList(this.circuitList, viewModel == null ? null : viewModel.circuitRound());
        }
        // Mask 0x2c2 is timerDuration (0x2), timerType (0x40), the model or a full rebind; a
        // change in either value redraws both timers.
        if ((dirtyFlags & 0x2c2L) != 0) {
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutTimer(this.tvTimer, timerType, timerDuration, false);
            // Both timers get the same type and duration; only the last argument differs, false
            // for tvTimer and true for tvRestTime.
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutTimer(this.tvRestTime, timerType, timerDuration, true);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // safeUnbox maps a null Boolean to false, so the pause layout stays hidden until
            // isPause holds true.
            this.llPause.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isPause) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // One visibility drives both the start-circuit button and the circuit list; a null
            // circuitDescription makes both GONE.
            int circuitVisibility = androidx.databinding.ViewDataBinding.safeUnbox(circuitDescription) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.btStartCircuit.setVisibility(circuitVisibility);
            this.circuitList.setVisibility(circuitVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // The same nextItems list feeds both the next-exercise text and the list.
            com.soldeto.spartan.workout.WorkoutBinding.bindNextExercise(this.tvNextExercise, nextItems);
            com.soldeto.spartan.workout.WorkoutBinding.bindWorkoutList(this.list, nextItems);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // A null workout clears the toolbar title.
            this.toolbar.setTitle(workout == null ? null : workout.getName());
        }
        // Mask 0x300 is the listener (0x100) or a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            // Each lambda captures the listener held at bind time; a null listener removes every
            // click handler, and a later setListener replaces them all on the next pass.
            this.btAdd15.setOnClickListener(listener == null ? null : v -> listener.add15Click());
            this.btBack.setOnClickListener(listener == null ? null : v -> listener.backClick());
            this.btQuit.setOnClickListener(listener == null ? null : v -> listener.quitClick());
            this.btRemove15.setOnClickListener(listener == null ? null : v -> listener.remove15Click());
            this.btResume.setOnClickListener(listener == null ? null : v -> listener.resumeClick());
            this.btSkipRest.setOnClickListener(listener == null ? null : v -> listener.restSkipClick());
            this.btSkipWarmUp.setOnClickListener(listener == null ? null : v -> listener.skipWarmUp());
            this.btStartCircuit.setOnClickListener(listener == null ? null : v -> listener.startCircuitClick());
            this.ivAlternative.setOnClickListener(listener == null ? null : v -> listener.alternativeClick());
            this.ivListArrow.setOnClickListener(listener == null ? null : v -> listener.expandCollapseListClick());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentExercise
        flag 1 (0x2L): viewModel.timerDuration
        flag 2 (0x4L): viewModel.isPause
        flag 3 (0x8L): viewModel.circuitDescription
        flag 4 (0x10L): viewModel.nextItems
        flag 5 (0x20L): viewModel.workout
        flag 6 (0x40L): viewModel.timerType
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): listener
        flag 9 (0x200L): null
    flag mapping end*/
}
