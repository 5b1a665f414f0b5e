/*
 * Screen that shows one exercise, chosen by the exerciseUid intent extra, with its name, focus
 * text and animated GIF. It is the view half of an MVP pair: the presenter loads the exercise from
 * the database and builds the GIF, then calls setExercise, which stores both and swaps in a
 * ShowExercise fragment that reads them back through the public getters.
 */
package com.mivemex.weight.fast.ui.Activities.ViewExercise;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Transition;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.ui.util.UIToolbar;

import io.fabric.sdk.android.Fabric;

import pl.droidsonroids.gif.GifDrawable;

public class ViewExercise extends AppCompatActivity implements ViewExerciseContract.View {

    private UIToolbar uiToolbar;
    private DatabaseController mDB;
    private ViewExerciseContract.Presenter mPresenter;
    /**
     * Set by setExercise before the fragment is committed; ShowExercise reads it through
     * getExerciseObject, so it is null until then.
     */
    private ExerciseObject mExerciseObject;
    private GifDrawable mGifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.view_exercise);

        // Window fade transitions are only set from Lollipop on; the status and navigation bar
        // backgrounds are excluded so they do not fade with the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);

            this.getWindow().setReturnTransition(fade);
            this.getWindow().setEnterTransition(fade);

        }

        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set phones to lock the user from landscaping
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mDB = DatabaseController.getInstance(this);
        uiToolbar = new UIToolbar(this, R.id.toolbar_viewExercise);
        uiToolbar.setBackButton();
        uiToolbar.setTitle(getString(R.string.viewExercise_exercise));

        // The presenter's constructor calls setPresenter, so mPresenter is assigned by this line
        // even though the new object is not kept here.
        new ViewExercisePresenter(mDB, this);

        // start must run first, because it loads the exercise whose raw name exerciseSetup needs
        // for the GIF.
        mPresenter.start();
        mPresenter.exerciseSetup(this);
    }

    @Override
    public void setPresenter(ViewExerciseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setExercise(ExerciseObject exerciseObject, GifDrawable gifDrawable) {
        Analytics.ViewExercise(this, exerciseObject.getName());
        mExerciseObject = exerciseObject;
        mGifDrawable = gifDrawable;
        changeFragment(new ShowExercise());
    }

    /**
     * @return exerciseID from intent
     */
    @Override
    public int getExerciseID() {
        // Falls back to uid 1 when the intent carries no exerciseUid extra.
        return getIntent().getIntExtra("exerciseUid", 1);
    }

    /*
    Loads the fragment to the container
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so repeated setExercise calls
        // still show a single fragment.
        fragmentTransaction.replace(this.findViewById(R.id.container_viewExercise).getId(), fragment);
        fragmentTransaction.commit();
    }

    public ExerciseObject getExerciseObject() {
        return mExerciseObject;
    }

    public GifDrawable getGifDrawable() {
        return mGifDrawable;
    }
}
