/*
 * Shows the exercise grid and owns the current filter: a tag list plus a level. The shared FAB
 * from Main toggles the filter. With no filter, it opens ExerciseFilter for a result. With a
 * filter set, it clears the filter. A filter result or a clear calls adapter.filter(), which
 * reloads the list; the adapter then calls message() to show or hide an empty-state panel that
 * names the filter. Tags and level survive process death through the saved instance state.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Exercises;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.ExerciseFilter.ExerciseFilter;
import com.mivemex.weight.fast.ui.Activities.Main.Main;
import com.mivemex.weight.fast.ui.Animations.ColorAnimations;

import java.util.ArrayList;

public class Exercises extends Fragment {
    private RecyclerView recyclerView;
    private ExercisesAdapter adapter;
    private FloatingActionButton fab;
    /**
     * A filter is active when this list is non-empty or level is above 0. Level 0 means no level,
     * and levels 1 to 3 map to easy, medium and hard.
     */
    private ArrayList<TagObject> tagFilter = new ArrayList<>();
    private int level = 0;
    private TextView textViewTitle;
    private TextView textViewDes;
    private ImageView imageView;
    private ViewGroup mViewGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*if activity destroyed by system we get saved instances again*/
        if (savedInstanceState != null) {
            // Restored before onCreateView, so the adapter created there starts its loader with
            // the saved filter.
            tagFilter = savedInstanceState.getParcelableArrayList("tags");
            level = savedInstanceState.getInt("level");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView_main);
        mViewGroup = view.findViewById(R.id.container_messageFragment);

        textViewTitle = mViewGroup.findViewById(R.id.textView_title_messageFragment);
        textViewDes = mViewGroup.findViewById(R.id.textView_des_messageFragment);
        imageView = mViewGroup.findViewById(R.id.imageView_messageFragment);
        // The FAB belongs to the host activity, which must be Main for this cast to succeed.
        fab = ((Main) getContext()).getFab();

        // The adapter starts its loader in its constructor, using the filter as it stands here.
        adapter = new ExercisesAdapter(getActivity(), tagFilter, level, this);
        recyclerView.setAdapter(adapter);

        // Column count: phones 2, tablets in landscape 5, tablets in portrait 3.
        if (!getResources().getBoolean(R.bool.isTablet))
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        /*save filter and level*/
        outState.putInt("level", level);
        outState.putParcelableArrayList("tags", tagFilter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ExerciseFilter.CODE is the request code used below to start ExerciseFilter. Its result
        // carries "level" and "filterTags".
        if (requestCode == ExerciseFilter.CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A result without "level" counts as level 0.
            level = data.getIntExtra("level", 0);
            tagFilter = data.getParcelableArrayListExtra("filterTags");
            // The FAB turns red and the list reloads only if the result sets a level or at least
            // one tag; otherwise the list is left as it was.
            if (level > 0 || (tagFilter != null && tagFilter.size() > 0)) {
                ColorAnimations.fabColor(fab, ContextCompat.getColor(getContext(), R.color.colorAccent), ContextCompat.getColor(getContext(), R.color.red));
                fab.setImageResource(R.drawable.ic_filter_remove);
                adapter.filter(tagFilter, level);
            }
            isFilter();
        }
    }

    public boolean isFilter() {
        return tagFilter.size() > 0 || level > 0;
    }

    public void setFab(FloatingActionButton fab) {
        this.fab = fab;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * True shows the "no exercises" panel with the active filter as its description; false hides
     * the panel.
     */
    public void message(boolean isMessage) {
        if (isMessage) {
            textViewTitle.setText(R.string.exercises_noExerciseTitle);
            textViewDes.setText(getMessageFilter());
            imageView.setImageResource(R.drawable.ic_filter);
            mViewGroup.setVisibility(View.VISIBLE);
        } else {
            mViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the level name first, then the tags. For example, level 2 with tags Legs and Arms
     * gives the medium string followed by ", Legs, Arms", while level 0 with one tag Legs gives
     * just "Legs".
     */
    private String getMessageFilter() {
        String message = "";
        if (level != 0) {
            switch (level) {
                case 1:
                    message = message + getString(R.string.easy);
                    break;
                case 2:
                    message = message + getString(R.string.medium);
                    break;
                case 3:
                    message = message + getString(R.string.hard);
                    break;
            }
        }
        for (int i = 0; i < tagFilter.size(); i++) {
            if (message.length() > 1) {
                message = message + ", " + tagFilter.get(i).getName();
            } else {
                message = message + tagFilter.get(i).getName();
            }
        }
        return message;
    }

    /**
     * Rebinds the shared FAB to this page: its listener, plus a remove icon on red when a filter
     * is active, or a filter icon on the accent color when none is.
     */
    public void selected(FloatingActionButton fab) {
        fab.setOnClickListener(getOnClickListener());
        fab.setImageResource((isFilter()) ? R.drawable.ic_filter_remove : R.drawable.ic_filter);
        fab.setBackgroundTintList(ColorStateList.valueOf((isFilter()) ? ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.colorAccent)));
    }

    /*on click on fab*/
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagFilter.size() == 0 && level == 0) {
                    Intent intent = new Intent(v.getContext(), ExerciseFilter.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        /*transit fab*/
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Main) v.getContext(), v, "fab");
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult with ExerciseFilter.CODE.
                        Exercises.this.startActivityForResult(intent, ExerciseFilter.CODE, options.toBundle());
                    } else {
                        Exercises.this.startActivityForResult(intent, ExerciseFilter.CODE);
                    }
                } else {
                    // Animates from red back to the accent color, the reverse of the animation in
                    // onActivityResult.
                    ColorAnimations.fabColor(fab, ContextCompat.getColor(v.getContext(), R.color.red), ContextCompat.getColor(v.getContext(), R.color.colorAccent));
                    fab.setImageResource(R.drawable.ic_filter);
                    level = 0;
                    // The list is cleared in place, and the same reference is handed to the
                    // adapter, so the adapter's loader gets an empty tag list.
                    tagFilter.clear();
                    adapter.filter(tagFilter, level);
                }

            }
        };
    }

}
