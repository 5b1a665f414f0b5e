/*
 * Shows the user's workouts as a scrolling list, hides and shows the activity's floating button as
 * the list scrolls, and opens the custom workout screen from that button behind a circular reveal.
 * The list is reloaded through the adapter's updateList when a result comes back with request CODE
 * and RESULT_OK, or, after setUpdate(true), the next time the fragment becomes visible to the
 * user. Every path casts the hosting context to Main, so the fragment only works inside that
 * activity.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Workouts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.CustomWorkoutActivity;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.CircularAnim;

public class Workouts extends Fragment {
    private RecyclerView recyclerView;

    private WorkoutsAdapter adapter;

    /**
     * Pending-reload flag set from outside through setUpdate and consumed once in
     * setUserVisibleHint.
     */
    private boolean mUpdate = false;

    /**
     * Request code shared with WorkoutsHolder, so results from both the custom workout screen and
     * the view workout screen pass the check in onActivityResult.
     */
    public static final int CODE = 10;

    private View.OnClickListener fabClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The intent is started only after the reveal animation ends, and through Main rather
            // than the fragment, so the result first reaches the activity.
            CircularAnim.fullActivity((Main) v.getContext(), v).go(new CircularAnim.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    Intent intent = new Intent(v.getContext(), CustomWorkoutActivity.class);
                    ((Main) v.getContext()).startActivityForResult(intent, CODE);
                }
            });
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView_main);
        // The adapter starts its loader from its constructor, so the first data load begins here.
        adapter = new WorkoutsAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Because && binds tighter than ||, any downward scroll (dy > 0) hides the button,
                // while an upward scroll hides it only if it is currently shown.
                if (dy > 0 || dy < 0 && ((Main) getContext()).getFab().isShown()) {
                    ((Main) getContext()).getFab().hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The button comes back only once scrolling has fully stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((Main) getContext()).getFab().show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE) {
            if (resultCode == Main.RESULT_OK) {
                adapter.updateList();
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View.OnClickListener getFabClick() {
        return fabClick;
    }

    public WorkoutsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mUpdate) {
                mUpdate = false;
                // The flag is cleared before reloading, so repeated visibility changes trigger
                // just one reload.
                adapter.updateList();
            }
        }
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }
}
