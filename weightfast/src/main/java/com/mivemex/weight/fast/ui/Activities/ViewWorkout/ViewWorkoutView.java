/*
 * Drives the workout detail screen from an existing Activity layout. It looks up the toolbar, tag
 * flow, description, round list and start button, and fills them when the presenter calls
 * setWorkout. A workout with uId 0 has its tags and description hidden, but its rounds are still
 * listed. The floating button opens the workout screen with the workout id and plan flag taken
 * from the Activity's own intent. The Activity must already have its content view set and must be
 * an AppCompatActivity, because every view comes from findViewById and the toolbar setup casts it.
 */
package com.mivemex.weight.fast.ui.Activities.ViewWorkout;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.ViewWorkout.ViewAdapter.ViewWorkoutAdapter;
import com.mivemex.weight.fast.ui.Activities.Workout.WorkoutActivity;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

/**
 * This is the View layer of MVP
 *
 * We take care of anything to do with UI
 * drawing. Once the presenter has loaded the data, it
 * calls the setWorkout() method to fill the view
 * with data
 */
public class ViewWorkoutView implements ViewWorkoutContract.View {
    private Activity mActivity;
    private ViewWorkoutContract.Presenter mPresenter;
    private Toolbar mToolbar;
    private FlowLayout mFlowLayout;
    private TextView mTextViewDescritption;
    private RecyclerView mRecyclerView;
    private FloatingActionButton mFAB;
    private ViewWorkoutAdapter mAdapter;

    ViewWorkoutView(Activity activity) {
        mActivity = activity;
        // Home-as-up shows the toolbar's back arrow. getSupportActionBar returns the toolbar only
        // after setSupportActionBar has been called on the line below.
        mToolbar =  activity.findViewById(R.id.toolbar_viewWorkout);
        ((AppCompatActivity) activity).setSupportActionBar(mToolbar);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
        mFlowLayout =  activity.findViewById(R.id.flowLayout_viewWorkout);
        mTextViewDescritption = activity.findViewById(R.id.textView_description_viewWorkout);
        mRecyclerView = activity.findViewById(R.id.recyclerView_viewWorkout);
        mFAB = activity.findViewById(R.id.fab_viewWorkout);
        // Tapping the floating button runs startWorkout, the same method the contract exposes to
        // the presenter.
        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWorkout();
            }
        });
        // The adapter is created here but attached to the list only on the first setWorkout call.
        mAdapter = new ViewWorkoutAdapter(mActivity);
    }

    @Override
    public void setPresenter(ViewWorkoutContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setWorkout(@NonNull WorkoutObject workoutObject, @NonNull ArrayList<ArrayList<ExerciseObject>> exerciseSets) {
        ((AppCompatActivity) mActivity).getSupportActionBar().setTitle(workoutObject.getName());
        // Only workouts with a non-zero uId fill the tags and description. For uId 0 both views
        // are hidden.
        if (workoutObject.getuId() != 0) {
            TagObject.setTagsToFlow(workoutObject.getTagsArray(), LayoutInflater.from(mActivity), mFlowLayout);
            mTextViewDescritption.setText(workoutObject.getDescription());
        }
        else {
            mFlowLayout.setVisibility(View.GONE);
            mTextViewDescritption.setVisibility(View.GONE);
        }
        mAdapter.update(exerciseSets);
        // The adapter and layout manager are attached only once, so later setWorkout calls reuse
        // them and update refreshes the rows.
        if (mRecyclerView.getAdapter() == null){
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        }
    }

    @Override
    public void startWorkout() {
        Intent i = new Intent(mActivity, WorkoutActivity.class);
        // The incoming "workoutUid" extra is forwarded under the key "workoutId", defaulting to 1
        // when absent. The "isPlan" extra defaults to false.
        i.putExtra("workoutId", mActivity.getIntent().getIntExtra("workoutUid", 1));
        i.putExtra("isPlan", mActivity.getIntent().getExtras().getBoolean("isPlan", false));
        mActivity.startActivity(i);
    }

    @Override
    public void setWaiting() {

    }
}
