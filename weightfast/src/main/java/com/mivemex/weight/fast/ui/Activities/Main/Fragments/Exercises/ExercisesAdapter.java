/*
 * Feeds the exercise grid and acts as the loader callbacks, using loader id 1 on the fragment's
 * loader manager. filter() stores new criteria and restarts the loader, so onCreateLoader builds a
 * fresh ExerciseLoader with them. onLoadFinished swaps in the new list and refreshes the grid. It
 * then tells the fragment whether to show its empty-state message.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.MainExercisesRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.FadeAnimations;

import java.util.ArrayList;

public class ExercisesAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoaderManager.LoaderCallbacks<ArrayList<ExerciseObject>> {

    private LayoutInflater inflater;
    private ArrayList<ExerciseObject> exerciseArray;
    private ArrayList<TagObject> tagFilter;
    private int level;
    private Activity activity;
    private Exercises mExercisesFragment;

    ExercisesAdapter(Activity activity, ArrayList<TagObject> tagFilter, int level, Exercises exercises) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.tagFilter = tagFilter;
        this.level = level;
        mExercisesFragment = exercises;
        exerciseArray = new ArrayList<>();

        // initLoader reuses an existing loader with id 1 if there is one, so after a rotation the
        // cached list is delivered without a new query.
        exercises.getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExerciseHolder(activity,
                (MainExercisesRowBinding) DataBindingUtil.inflate(inflater, R.layout.main_exercises_row, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExerciseHolder exerciseHolder = (ExerciseHolder) holder;
        exerciseHolder.bind(exerciseArray.get(position));
    }

    @Override
    public int getItemCount() {
        return exerciseArray.size();
    }

    public void filter(ArrayList<TagObject> arrayTags, int level) {
        tagFilter = arrayTags;
        this.level = level;
        mExercisesFragment.getLoaderManager().restartLoader(1, null, this);
    }

    @Override
    public Loader<ArrayList<ExerciseObject>> onCreateLoader(int id, Bundle args) {
        // The activity must be Main, since the database comes from Main.getDb().
        return new ExerciseLoader(activity, ((Main) activity).getDb(), tagFilter, level);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<ExerciseObject>> loader, ArrayList<ExerciseObject> data) {
        // The first load (nothing shown yet) is a plain refresh; later loads fade the grid on
        // Lollipop and later.
        if (exerciseArray.size() == 0) {
            exerciseArray.clear();
            exerciseArray = data;
            notifyDataSetChanged();
        } else {
            exerciseArray = data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FadeAnimations.refreshRecyclerView(mExercisesFragment.getRecyclerView(), this);
            } else {
                notifyDataSetChanged();
            }
        }
        // An empty result, for example from a filter matching nothing, shows the fragment's
        // message panel.
        if (exerciseArray.size() > 0) {
            mExercisesFragment.message(false);
        } else {
            mExercisesFragment.message(true);
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<ExerciseObject>> loader) {

    }
}
