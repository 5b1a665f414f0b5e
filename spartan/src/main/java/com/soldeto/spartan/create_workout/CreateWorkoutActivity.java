/*
 * Hosts the create, edit and clone workout screens. The EditWorkoutViewModel is started with the
 * intent's id and type, EditWorkoutFragment fills the container, and the exercise picker is pushed
 * onto the back stack over it. Pages report their title and FAB through showPage when they resume.
 * Naming the workout through the dialog callback saves it and ends the activity with the result.
 */
package com.soldeto.spartan.create_workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldeto.spartan.R;
import com.soldeto.spartan.ViewModelFactory;
import com.soldeto.spartan.create_workout.dialogs.WorkoutNameDialog;
import com.soldeto.spartan.create_workout.exercises.ChooseExercisesFragment;
import com.soldeto.spartan.create_workout.exercises.ChooseExercisesViewModel;
import com.soldeto.spartan.create_workout.workout.EditWorkoutFragment;
import com.soldeto.spartan.create_workout.workout.EditWorkoutViewModel;
import com.soldeto.spartan.main.MainFragment;
import com.soldeto.spartan.util.ActivityUtils;

/**
 * Creates a custom workout (type "CREATE"), or edits ("EDIT") or clones ("CLONE") workout id. The
 * saved workout comes back as RESULT_OK for request 102 with the type in the "type" extra.
 */
public class CreateWorkoutActivity extends AppCompatActivity implements WorkoutNameDialog.Callback {

    private EditWorkoutViewModel mViewModel;
    private FloatingActionButton mFab;

    /** isPlan is not used by this screen. */
    public static void startActivity(Activity activity, int id, String type, boolean isPlan) {
        // The "id" and "type" extras are the ones that onCreate and getType read back.
        Intent intent = new Intent(activity, CreateWorkoutActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_workout_act);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mFab = findViewById(R.id.fab);

        mViewModel = ViewModelFactory.obtainViewModel(this, EditWorkoutViewModel.class);
        // start runs on every creation, including recreation, while the view model itself is kept
        // in the activity's store.
        mViewModel.start(getIntent().getIntExtra("id", 0), getType());
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores its own fragments, so this fragment
            // is added only on first creation.
            ActivityUtils.replaceFragmentInActivity(getSupportFragmentManager(), new EditWorkoutFragment(), R.id.container);
        }

        // A chosen exercise goes into the workout and the list shows again.
        ViewModelFactory.obtainViewModel(this, ChooseExercisesViewModel.class).getChooseExerciseEvent().observe(this, exercise -> {
            // The picker's view model is scoped to the activity, so the picker fragment that fires
            // the event and this observer share one instance.
            mViewModel.addExercise(exercise);
            // Undoes the back-stack transaction that chooseExercise added.
            getSupportFragmentManager().popBackStack();
        });
    }

    /** Opens the exercise picker for the 1-based round; the chosen exercise goes in at position. */
    public void chooseExercise(int round, int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ChooseExercisesFragment.newInstance(round, position))
                .addToBackStack(null).commit();
    }

    void showPage(CreateWorkoutFragment page) {
        setTitle(page.getTitle());
        MainFragment.FabModel fabModel = page.getFab();
        if (fabModel == null) {
            // A page with no FAB model hides the FAB. Otherwise the icon and listener are both
            // replaced, so no listener from the previous page remains.
            mFab.hide();
        } else {
            mFab.setImageResource(fabModel.getIcon());
            mFab.setOnClickListener(fabModel.getListener());
            mFab.show();
        }
    }

    @Override
    public void onWorkoutCreated(String workoutName) {
        mViewModel.save(workoutName);
        // The type is sent back so the caller can tell a create from an edit or a clone; getType
        // is null if the extra was missing.
        setResult(Activity.RESULT_OK, new Intent().putExtra("type", getType()));
        finish();
    }

    public String getType() {
        return getIntent().getStringExtra("type");
    }

    public FloatingActionButton getFab() {
        return mFab;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back: it pops the picker if one is shown, and otherwise closes the activity
        // with no result set.
        onBackPressed();
        return true;
    }
}
