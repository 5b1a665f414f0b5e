/*
 * Shows one workout and the actions on it. The static starters open this screen for a result with
 * request code 102 and put the workout's id and a plan flag in the extras. onCreate then hosts
 * ViewWorkoutFragment and shares ViewWorkoutViewModel with it, and rebuilds the options menu once
 * the workout has loaded. Clone and edit open CreateWorkoutActivity. Results that come back with
 * code 102 are handled in onActivityResult and passed on to this screen's own caller as a "type"
 * extra, while delete returns a "delete" extra instead.
 */
package com.soldeto.spartan.view_workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.create_workout.CreateWorkoutActivity;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.databinding.ViewWorkoutActBinding;
import com.soldeto.spartan.util.ActivityUtils;
import com.soldeto.spartan.util.Analytics;
import com.soldeto.spartan.util.DialogUtil;
import com.soldeto.spartan.util.LinkUtils;
import com.soldeto.spartan.view_exercise.ViewExerciseActivity;
import com.soldeto.spartan.workout.WorkoutActivity;

public class ViewWorkoutActivity extends AppCompatActivity {

    private ViewWorkoutViewModel mViewModel;
    private ViewWorkoutActBinding mBinding;

    /**
     * False until onCreateOptionsMenu has inflated the menu for a loaded workout. After that,
     * later changes to mWorkout (such as the reload after an edit) no longer invalidate the menu.
     */
    private boolean mHasMenu = false;

    public static void startActivity(Activity activity, Workout workout) {
        startActivity(activity, workout, false);
    }

    public static void startActivity(Activity activity, Workout workout, boolean isPlan) {
        // The analytics label is the name for custom workouts and the app id for built-in ones.
        new Analytics(activity).makeOpenEvent("open_workout", workout.getCustom() ? workout.getName() : String.valueOf(workout.getAppId()));
        Intent intent = new Intent(activity, ViewWorkoutActivity.class);
        intent.putExtra("id", workout.getId());
        intent.putExtra("plan", isPlan);
        // The caller gets this screen's result under request code 102. This activity's
        // onActivityResult and the view model check for the same code.
        activity.startActivityForResult(intent, 102);
        // The slide-in here pairs with the slide-out in onBackPressed.
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Find views
        mBinding = DataBindingUtil.setContentView(this, R.layout.view_workout_act);

        ActivityUtils.disableRotationOnPhones(this);

        // Setup toolbar
        setupToolbar();

        // Setup fragment
        setupViewFragment();

        // Setup view model
        mViewModel = ViewModelFactory.obtainViewModel(this, ViewWorkoutViewModel.class);
        // The fragment asks ViewModelFactory for the same class with this activity as owner, so
        // both of them work on mWorkout and the open-exercise event.
        mBinding.setViewmodel(mViewModel);
        // Kept in a local so the lambdas below can refer to the activity.
        ViewWorkoutActivity activity = this;


        // Fired by the fragment's onItemClick. Because it is a SingleLiveEvent, one click opens
        // one exercise screen.
        mViewModel.getOpenExerciseEvent().observe(this, WorkoutExercise -> ViewExerciseActivity.startActivity(activity, WorkoutExercise.getExercise().getId()));

        // Setup listener for workout
        mViewModel.mWorkout.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Before the workout loads, onCreateOptionsMenu inflates nothing. The first change
                // of mWorkout forces the menu to be built again.
                if (!mHasMenu) invalidateOptionsMenu();
            }
        });

        // Starts the workout with the loaded workout's id and passes on the plan flag this screen
        // was opened with.
        mBinding.fab.setOnClickListener(v -> WorkoutActivity.startActivity(activity, activity.mViewModel.mWorkout.get().getId().intValue(), activity.getIntent().getBooleanExtra("plan", false)));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // Only create/clone results carry a "type" extra.
                if ("CLONE".equals(data.getStringExtra("type"))){
                    Log.e("sss", "sss");

                    // The count is refreshed in the background. The cached value changes only when
                    // the repository callback runs.
                    mViewModel.callCustomCounter();




                    // Tells the caller that a clone was made, then closes this screen with the
                    // back animation.
                    Intent intent = new Intent();
                    intent.putExtra("type", "clone");
                    setResult(Activity.RESULT_OK,intent);
                    onBackPressed();



                }else if ("EDIT".equals(data.getStringExtra("type"))){
                    Log.e("sss", "sss\u0161\u0161");

                    // The edit result is set, but the screen stays open. The reload below uses the
                    // id of the workout already held.
                    Intent intent = new Intent();
                    intent.putExtra("type", "edit");
                    setResult(Activity.RESULT_OK,intent);


                    mViewModel.handleActivityResult(requestCode, resultCode, data);
                }


            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Nothing is inflated until the workout has loaded. Returning true still shows the empty
        // menu.
        if (mViewModel.mWorkout.get() != null) {
            inflater.inflate(R.menu.view_workout_menu, menu);
            // Built-in workouts can only be cloned, so edit and delete are hidden for them.
            if (!mViewModel.mWorkout.get().getCustom()){
                menu.findItem(R.id.edit_workout).setVisible(false);
                menu.findItem(R.id.delete_workout).setVisible(false);
            }
            mHasMenu = true;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clone_workout) {
            // Custom workouts are limited to three, checked against the last count from
            // callCustomCounter. With 2 custom workouts the clone opens, and with 3 the upgrade
            // dialog appears instead.
            if(mViewModel.customCounter()<3) {
                CreateWorkoutActivity.startActivity(this, mViewModel.mWorkout.get().getId().intValue(), "CLONE", false);
            } else {
                ViewWorkoutActivity activity = this;
                DialogUtil.INSTANCE.areYouSure(this, "Custom Workout Limit", "Go pro", () -> {
                    // Confirming the dialog opens the app link for the pro version.
                    LinkUtils.openLink(activity, getString(R.string.appLink_pro));
                });
            }
        } else if (item.getItemId() == R.id.edit_workout && mViewModel.mWorkout.get().getCustom()){
            CreateWorkoutActivity.startActivity(this, mViewModel.mWorkout.get().getId().intValue(), "EDIT", false);
        } else if (item.getItemId() == R.id.delete_workout && mViewModel.mWorkout.get().getCustom()){

            ViewWorkoutActivity activity = this;
            DialogUtil.INSTANCE.areYouSure(this, "Delete Workout", "Are you sure you want to delete this workout?", () -> {
                // Deletes the workout, returns "delete"=true to the caller and closes the screen.
                activity.mViewModel.deleteWorkout();

                Intent intent = new Intent();
                intent.putExtra("delete", true);
                activity.setResult(Activity.RESULT_OK,intent);

                activity.onBackPressed();
            });

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-down animation applies to the finish it triggers.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as back, with the same animation and result.
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupViewFragment() {
        ViewWorkoutFragment ExercisesFragment =
                (ViewWorkoutFragment) getSupportFragmentManager().findFragmentById(mBinding.container.getId());
        // After recreation the fragment manager already holds the fragment. A new one is made only
        // when none is found, which prevents a duplicate.
        if (ExercisesFragment == null) {
            ExercisesFragment = ViewWorkoutFragment.newInstance(getIntent().getIntExtra("id", 0));
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), ExercisesFragment, R.id.container);
        }
    }
}
