/*
 * Lists the exercises that can be added to one round of a custom workout, and runs a filter
 * through the activity's floating action button. The presenter fills the list through setList,
 * which builds the adapter on the first call and updates it afterwards. setPresenter must run
 * before onCreateView, because start is called there. The FAB opens ExerciseFilter for a result
 * when no filter is active and clears the filter when one is; onActivityResult applies a non-empty
 * returned filter and turns the FAB red. changeFragment fades the FAB back and returns the
 * activity to the list fragment.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.CustomWorkoutActivity;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.CustomWorkoutFragment;
import com.mivemex.weight.fast.ui.Activities.ExerciseFilter.ExerciseFilter;
import com.mivemex.weight.fast.ui.Animations.ColorAnimations;

import java.util.ArrayList;

public class CustomWorkoutChooseFragment extends CustomWorkoutFragment implements CustomWorkoutChooseContract.View
{
    /**
     * Argument key under which newInstance stores the round index that setList later reads back.
     */
    private static final String ROUND = "round";
    private CustomWorkoutChooseContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private CustomWorkoutChooseAdapter mAdapter;

    public static CustomWorkoutChooseFragment newInstance(int round)
    {
        CustomWorkoutChooseFragment fragment = new CustomWorkoutChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ROUND, round);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.custom_workout_choose_fragment, container, false);

        mRecyclerView = view.findViewById(R.id.recyclerView_customWorkoutChoose);
        // start calls getExercises, which calls setList in the same call. mRecyclerView must
        // therefore be assigned first, or setList would have no view to attach the adapter to.
        mPresenter.start();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // ExerciseFilter.CODE is the request code used when the filter screen is opened from the FAB.
        if (requestCode == ExerciseFilter.CODE && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // The level defaults to 0 and the tag list may be null; both of these mean that no
                // filter was chosen.
                int level = data.getIntExtra("level", 0);
                ArrayList<TagObject> tagFilter = data.getParcelableArrayListExtra("filterTags");

                // A result with level 0 and no tags leaves the current list and the FAB unchanged.
                // For example, level 2 with no tags passes this check, turns the FAB red and
                // reloads the list.
                if (level > 0 || (tagFilter != null && tagFilter.size() > 0))
                {
                    ColorAnimations.fabColor(((CustomWorkoutActivity)getContext()).getFab(), ContextCompat.getColor(getContext(), R.color.colorAccent), ContextCompat.getColor(getContext(), R.color.red));
                    ((CustomWorkoutActivity)getContext()).getFab().setImageResource(R.drawable.ic_filter_remove);
                    mPresenter.getExercises(level, tagFilter);
                }
            }
        }
    }

    @Override
    public void setPresenter(CustomWorkoutChooseContract.Presenter presenter)
    {
        mPresenter = presenter;
    }

    @Override
    public void setList(ArrayList<ExerciseObject> exercisesArray)
    {
        if (mAdapter == null)
        {
            // The presenter is passed as the row action, so a tap calls its addExercise with this
            // fragment's round.
            mAdapter = new CustomWorkoutChooseAdapter(getContext(), exercisesArray, getArguments().getInt(ROUND), mPresenter);
            mRecyclerView.setAdapter(mAdapter);

            // Two columns on phones and three on tablets, as set by the isTablet boolean resource.
            if (!getResources().getBoolean(R.bool.isTablet))
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            else
                mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        else
            mAdapter.update(exercisesArray, mRecyclerView);
    }

    @Override
    public void changeFragment()
    {
        // The FAB fades from red back to the accent color only when a filter was applied, matching
        // the red set in onActivityResult.
        if (mPresenter.isFilter())
            ColorAnimations.fabColor(((CustomWorkoutActivity)getContext()).getFab(), ContextCompat.getColor(getContext(), R.color.red), ContextCompat.getColor(getContext(), R.color.colorAccent));

        ((CustomWorkoutActivity)getContext()).setListFragment();
    }

    @Override
    public int getFragmentId()
    {
        // Id 1 is also the tag the activity uses in the fragment manager, and the value it saves
        // to restore this screen.
        return 1;
    }

    @Override
    public int getFragmentTitle()
    {
        return R.string.customWorkout_chooseTitle;
    }

    @Override
    public int getFabIcon()
    {
        return R.drawable.ic_filter;
    }

    @Override
    public View.OnClickListener getClick()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The one FAB toggles: with no filter active it opens the filter screen, and with
                // a filter active it clears it.
                if (!mPresenter.isFilter())
                {
                    Intent intent = new Intent(v.getContext(), ExerciseFilter.class);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        // On Lollipop and later the FAB becomes the shared element named "fab" in
                        // the scene transition.
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((CustomWorkoutActivity)v.getContext()), v, "fab");
                        startActivityForResult(intent, ExerciseFilter.CODE, options.toBundle());
                    }
                    else
                        startActivityForResult(intent, ExerciseFilter.CODE);
                }
                else
                {
                    ColorAnimations.fabColor((FloatingActionButton)v, ContextCompat.getColor(v.getContext(), R.color.red), ContextCompat.getColor(v.getContext(), R.color.colorAccent));
                    ((FloatingActionButton)v).setImageResource(R.drawable.ic_filter);
                    // Loading with no arguments resets the level to 0 and the tags to an empty
                    // list, so isFilter becomes false.
                    mPresenter.getExercises();
                }
            }
        };
    }
}
