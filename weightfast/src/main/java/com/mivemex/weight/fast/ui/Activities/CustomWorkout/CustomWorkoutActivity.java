/*
 * Hosts the custom-workout editor and switches one container between the workout list fragment (id
 * 0) and the exercise-choose fragment (id 1). It owns the workout as a list of rounds, each a list
 * of exercises. Each time a fragment is shown, it hands that same list to a new presenter, so
 * edits from either screen land in one place. When opened with a workoutId, it loads that
 * workout's rounds and name. The rounds, the name and the current fragment id are saved to the
 * instance state and restored from it. Each switch also sets the toolbar title and rebinds the
 * shared FAB to the fragment's icon and click handler.
 */
package com.mivemex.weight.fast.ui.Activities.CustomWorkout;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise.CustomWorkoutChooseFragment;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.ChooseExercise.CustomWorkoutChoosePresenter;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListFragment;
import com.mivemex.weight.fast.ui.Activities.CustomWorkout.WorkoutList.CustomWorkoutListPresenter;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class CustomWorkoutActivity extends AppCompatActivity
{
    private Toolbar mToolbar;
    private FrameLayout mFrameLayout;
    private CustomWorkoutListFragment mListFragment;
    private CustomWorkoutChooseFragment mChooseFragment;
    private FloatingActionButton mFAB;

    /**
     * -1 means no fragment has been shown yet; setFragment uses it to skip the fade on the first
     * transaction.
     */
    private int mCurrentFragment = -1;
    private DatabaseController mDB;
    /**
     * Each inner list is one round of exercises.
     */
    private ArrayList<ArrayList<ExerciseObject>> mWorkoutArray = new ArrayList<>();
    private String mName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Phones are locked to portrait before super.onCreate; tablets keep their orientation
        // free.
        if (!getResources().getBoolean(R.bool.isTablet))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.custom_workout_activity);

        mDB = DatabaseController.getInstance(this);

        if (getIntent().getIntExtra("workoutId", 0) != 0)
        {
            mWorkoutArray = mDB.getWorkoutExerciseMethods().getExercises(getIntent().getIntExtra("workoutId", 0));
            // The loaded rounds are followed by one empty round. onBackPressed asks for
            // confirmation whenever the list holds more than one round.
            mWorkoutArray.add(new ArrayList<ExerciseObject>());
            mName = mDB.getWorkoutMethods().getWorkout(getIntent().getIntExtra("workoutId", 0)).getName();
        }

        mToolbar = findViewById(R.id.toolbar_customWorkout);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mFrameLayout = findViewById(R.id.frameLayout_customWorkout);
        mFAB = findViewById(R.id.fab_customWorkout);

        // On a fresh start the list fragment is shown. On recreation, the saved name, rounds and
        // fragment id replace anything loaded above, and any fragment still found by its tag is
        // reused.
        if (savedInstanceState == null)
            setListFragment();
        else
        {
            mName = savedInstanceState.getString("name");
            mWorkoutArray = (ArrayList<ArrayList<ExerciseObject>>) savedInstanceState.getSerializable("exercises");
            if (savedInstanceState.getInt("currentFragment") == 0)
                setListFragment();
            else if (savedInstanceState.getInt("currentFragment") == 1)
                setChooseFragment(-1);
        }

        Analytics.CreateWorkout(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Saves the id of the visible fragment so that onCreate shows the same one again; a saved
        // -1 restores neither fragment.
        outState.putInt("currentFragment", mCurrentFragment);
        outState.putString("name", mName);
        outState.putSerializable("exercises", mWorkoutArray);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // On the list screen with more than one round, back asks for confirmation before leaving.
        // On the choose screen, back returns to the list. While the id is still -1, back does
        // nothing.
        if (mCurrentFragment == 0)
        {
            if (mWorkoutArray.size() > 1)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.customWorkout_dialog_title));
                builder.setMessage(getString(R.string.customWorkout_dialog_des));

                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Calls the superclass directly, so that leaving does not pass through
                        // this override and show the dialog again.
                        CustomWorkoutActivity.super.onBackPressed();
                    }
                });

                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
            else
                super.onBackPressed();
        }
        else if (mCurrentFragment == 1)
        {
            setListFragment();
        }
    }

    private void start()
    {
        setListFragment();
    }

    @Override
    public void setTitle(int title)
    {
        // Takes a string resource id and sets it as the support action bar title.
        getSupportActionBar().setTitle(title);
    }

    private void setFAB(int image, View.OnClickListener click)
    {
        mFAB.setImageResource(image);
        mFAB.setOnClickListener(click);
    }

    private void setFragment(CustomWorkoutFragment fragment)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // No fade is applied to the first transaction, when nothing is being replaced yet.
        if (mCurrentFragment >= 0)
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        // The fragment id doubles as the tag that setListFragment and setChooseFragment use to
        // find an existing instance.
        transaction.replace(mFrameLayout.getId(), fragment, "" + fragment.getFragmentId());
        transaction.commit();
    }

    private void setFragmentDetails(CustomWorkoutFragment fragment)
    {
        // onBackPressed and onSaveInstanceState both read the id recorded here.
        mCurrentFragment = fragment.getFragmentId();

        setTitle(fragment.getFragmentTitle());
        setFAB(fragment.getFabIcon(), fragment.getClick());
    }

    public void setListFragment()
    {
        // Reuses the fragment tagged "0" if the manager still holds it, for example after
        // recreation, instead of adding a second one.
        mListFragment = (CustomWorkoutListFragment) getSupportFragmentManager().findFragmentByTag("0");
        if (mListFragment == null)
        {
            mListFragment = CustomWorkoutListFragment.newInstance();
            setFragment(mListFragment);
        }

        setFragmentDetails(mListFragment);
        // A new presenter is built on every call and wired to the shared rounds list; it is not
        // stored.
        new CustomWorkoutListPresenter(mDB, mWorkoutArray, mListFragment);
    }

    public void setChooseFragment(int round)
    {
        // Reuses the fragment tagged "1" if the manager still holds it.
        mChooseFragment = (CustomWorkoutChooseFragment) getSupportFragmentManager().findFragmentByTag("1");
        if (mChooseFragment == null)
        {
            mChooseFragment = CustomWorkoutChooseFragment.newInstance(round);
            setFragment(mChooseFragment);
        }

        setFragmentDetails(mChooseFragment);
        // The presenter's constructor calls setPresenter on the fragment. Because commit only
        // schedules the transaction, this happens before the fragment's onCreateView calls start.
        new CustomWorkoutChoosePresenter(mDB, mWorkoutArray, mChooseFragment);
    }

    public FloatingActionButton getFab()
    {
        return mFAB;
    }

    public String getName()
    {
        return mName;
    }
}
