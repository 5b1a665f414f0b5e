/*
 * Builds the workouts page's mixed item list from AsyncWorkoutRepository results into the
 * inherited mItems. It also sets the inherited error flag that shows the empty state with the
 * texts below. The last filter is kept, so start() and reloads after a changed workout reuse it.
 * The open-workout and create events are observed by MainActivity.
 */
package com.soldeto.spartan.main.workouts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;
import com.soldeto.spartan.main.MainViewModel;
import com.soldeto.spartan.util.subscribe.SubscribeObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Workouts list: the filter row, then the workouts under a header for each kind (free, pro,
 * premium, custom), with the subscribe banner after the filter for a user without a subscription.
 */
public class WorkoutsViewModel extends MainViewModel<Object> {

    private final AsyncWorkoutRepository mRepository;
    private final SingleLiveEvent<Workout> mOpenWorkoutEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> mOpenCreateWorkoutEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> mToBottomEvent = new SingleLiveEvent<>();
    /**
     * Starts as WorkoutsFilter(false, false) and is replaced by each loadWorkouts call.
     */
    private WorkoutsFilter mFilter = new WorkoutsFilter(false, false);

    public WorkoutsViewModel(Application application, AsyncWorkoutRepository repository) {
        super(application);
        mRepository = repository;
    }

    @Override
    public void start() {
        loadWorkouts(mFilter, false);
    }

    /**
     * toBottom scrolls the list to its end once loaded (where a new custom workout is).
     */
    public void loadWorkouts(WorkoutsFilter filter, boolean toBottom) {
        mFilter = filter;
        mRepository.getWorkouts(filter, new AsyncWorkoutRepository.GetWorkoutsCallback() {
            @Override
            public void onSuccess(List<Workout> workoutList) {
                // The list is built aside and copied in only on success, so a failed load leaves
                // the old items in place.
                List<Object> items = new ArrayList<>();
                items.add(mFilter);
                // The banner is checked on every load, so it disappears on the next reload after
                // subscribing.
                if (!Injection.provideSharedPrefManager(mContext).isSub()) {
                    items.add(new SubscribeObj());
                }
                String header = null;
                // A header goes in only when the kind differs from the previous workout's, so the
                // repository's order decides the sections. Kinds free, free, pro, custom give
                // filter, banner, "free", w1, w2, "pro", w3, "custom", w4. A null kind adds no
                // header and resets the comparison. Custom workouts count as "custom" whatever
                // their kind.
                for (Workout workout : workoutList) {
                    String kind = workout.getCustom() ? "custom" : workout.getKind();
                    if (kind != null && !kind.equals(header)) {
                        items.add(kind);
                    }
                    header = kind;
                    items.add(workout);
                }
                mItems.clear();
                mItems.addAll(items);
                // An empty result shows the empty state, with the filter row still present.
                mError.set(workoutList.isEmpty());
                if (toBottom) mToBottomEvent.call();
            }

            @Override
            public void onError() {
                mError.set(true);
            }
        });
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A workout that was created, cloned, edited or deleted changes the list.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Only a result whose type extra is "clone" asks for the scroll to the end; other
            // changes just reload with the kept filter.
            loadWorkouts(mFilter, data != null && "clone".equals(data.getStringExtra("type")));
        }
    }

    public SingleLiveEvent<Workout> getOpenWorkoutEvent() {
        return mOpenWorkoutEvent;
    }

    public SingleLiveEvent<Void> getOpenCreateWorkoutEvent() {
        return mOpenCreateWorkoutEvent;
    }

    public SingleLiveEvent<Void> getToBottomEvent() {
        return mToBottomEvent;
    }

    @Override
    public String getErrorTitle() {
        return mContext.getString(R.string.workouts_emptyTitle);
    }

    @Override
    public String getErrorDes() {
        return mContext.getString(R.string.workouts_emptyDescription);
    }

    @Override
    public int getErrorIcon() {
        return R.drawable.ic_search;
    }

    @Override
    public String getErrorButton() {
        return null;
    }
}
