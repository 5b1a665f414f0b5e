/*
 * Filter screen where the user picks one difficulty level and any set of muscle tags, returned to
 * the caller as an activity result. Level tags are built here with type 0 and muscle tags come
 * from the database with type 1; each list gets an "All" tag with uId 0 that starts out selected.
 * Every tag view sends taps to onClick, which keeps selectedTags and the level field in step with
 * the tint of the tag images. It stores each selected tag's ImageView on the tag so the tag can be
 * tinted back later. Done removes the muscle "All" tag and the level from the selection and
 * returns the level's uId and the remaining muscle tags. Dismiss and taps on the outer container
 * just go back.
 */
package com.mivemex.weight.fast.ui.Activities.ExerciseFilter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.UiObjects.FilterTagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.databinding.ExerciseFilterTagBinding;
import com.mivemex.weight.fast.ui.Animations.ColorAnimations;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

public class ExerciseFilter extends AppCompatActivity implements ClickHandler<FilterTagObject> {
    public static final int CODE = 100;
    private FlowLayout flowLayoutLevel;
    private FlowLayout flowLayoutMuscle;
    private ViewGroup container;
    /**
     * Set to the level "All" tag while the tags are built in onCreate, so it is non-null by the
     * time Done can be pressed.
     */
    private FilterTagObject level;
    private Button buttonDone, buttonDismiss;
    /**
     * Holds level and muscle tags together; after onCreate it holds exactly one level tag, because
     * picking a new level removes the old one and a selected level cannot be tapped off.
     */
    private ArrayList<FilterTagObject> selectedTags = new ArrayList<>();
    private FilterTagObject TAG_ALL_LEVEL;
    private FilterTagObject TAG_ALL_MUSCLE;
    private FilterTransition filterTransition;

    private DatabaseController db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_filter);
        Fabric.with(this, new Crashlytics());
        // Portrait is locked only on non-tablet devices.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        db = DatabaseController.getInstance(this);
        Analytics.FilterExercise(this);

        ArrayList<FilterTagObject> tagsLevel = new ArrayList<>();
        // Level tags use uIds 0 to 3 with type 0; uId 0 marks the "All" tag.
        TAG_ALL_LEVEL = new FilterTagObject(0, "All", 0);
        tagsLevel.add(0, TAG_ALL_LEVEL);
        tagsLevel.add(new FilterTagObject(1, "Easy", 0));
        tagsLevel.add(new FilterTagObject(2, "Medium", 0));
        tagsLevel.add(new FilterTagObject(3, "Hard", 0));


        ArrayList<FilterTagObject> tagsMuscle = db.getExerciseTagMethods().getTags();
        TAG_ALL_MUSCLE = new FilterTagObject(0, "All", 1);
        // Inserted at index 0 so the muscle "All" tag is the first view in its flow layout.
        tagsMuscle.add(0, TAG_ALL_MUSCLE);

        container = findViewById(R.id.linearLayout_exerciseFilter);
        flowLayoutLevel = findViewById(R.id.flowLayout_tagLevel_exerciseFilter);
        flowLayoutMuscle = findViewById(R.id.flowLayout_tagMuscle_exerciseFilter);

        buttonDone = findViewById(R.id.button_done_exerciseFilter);
        buttonDismiss = findViewById(R.id.button_dismiss_exerciseFilter);

        LayoutInflater inflater = LayoutInflater.from(this);


        //Create our list of tags
        tagsToFlowLayout(inflater, tagsLevel, flowLayoutLevel);
        tagsToFlowLayout(inflater, tagsMuscle, flowLayoutMuscle);

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Leaves only specific muscle tags in the list, since the level travels
                // separately: with Medium and one muscle tag selected, the result carries level 2
                // and a one-item list; with both "All" tags it carries level 0 and an empty list.
                selectedTags.remove(TAG_ALL_MUSCLE);
                selectedTags.remove(level);
                intent.putExtra("level", level.getuId());
                // ArrayList.clone gives a shallow copy, so the intent gets its own list object.
                intent.putExtra("filterTags", (ArrayList<FilterTagObject>) selectedTags.clone());
                setResult(RESULT_OK, intent);
                // The result is set before going back, so it is in place when the activity
                // finishes.
                onBackPressed();
            }
        });

        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Taps on the outer container close the screen without setting a result, as the dismiss
        // button does.
        findViewById(R.id.container_exerciseFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // FilterTransition needs API 21, so older devices open the screen without the
        // shared-element morph.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filterTransition = new FilterTransition(this);
            filterTransition.setup(container);
        }
    }


    @Override
    public void onClick(View view, FilterTagObject filterTagObject) {
        Log.e("ss", filterTagObject.getName());
        // Tapping a selected level tag changes nothing, so one level always stays selected.
        if (selectedTags.contains(filterTagObject)) {
            // Unselect the tag unless it is a level tag
            if (filterTagObject.getType() != 0) {
                selectedTags.remove(filterTagObject);
                selectTag(view, false);
            }
            // If the current tag is of type musc and there is only one item left
            if (filterTagObject.getType() == 1 && selectedTags.size() == 1) {
                // We reselect ALL tag
                selectedTags.add(TAG_ALL_MUSCLE);
                // The "All" tag's ImageView was stored when the tags were built, since it is
                // selected without a click.
                selectTag(TAG_ALL_MUSCLE.getImageView(), true);
            }
        } else {
            // A level tag was picked, so the previously selected level tag
            // is unselected and removed
            if (filterTagObject.getType() == 0) {
                // Matches are collected first and removed afterwards, because removing from
                // selectedTags while iterating it would throw ConcurrentModificationException.
                ArrayList<FilterTagObject> removeItems = new ArrayList<>();
                for (FilterTagObject o : selectedTags) {
                    // Found it so we need to unselect
                    if (o.getType() == 0) {
                        selectTag(o.getImageView(), false);
                        removeItems.add(o);
                    }
                }
                level = filterTagObject;
                selectedTags.removeAll(removeItems);

            }
            // When tag is MUSCLE type check if we need to remove tags
            else {
                // We add all tag so we need to remove and unselect the muscle tags
                if (filterTagObject.getuId() == 0) {
                    ArrayList<FilterTagObject> removeItems = new ArrayList<>();
                    for (FilterTagObject o : selectedTags) {
                        // Found muscle tag so we need to unselect the tag and remove it from the selectedTag list
                        if (o.getType() == 1) {
                            selectTag(o.getImageView(), false);
                            removeItems.add(o);
                        }
                    }
                    selectedTags.removeAll(removeItems);

                } else {
                    // Remove ALL tag if found
                    if (selectedTags.remove(TAG_ALL_MUSCLE)) {
                        // UnSelect the ALL tag
                        selectTag(TAG_ALL_MUSCLE.getImageView(), false);
                    }
                }
            }
            // Select the tag
            selectTag(view, true);

            // Remember the tag's view and add it to the selected tags
            filterTagObject.setImageView((ImageView) view);
            selectedTags.add(filterTagObject);
        }
    }


    // Adds a list of tags to a FlowLayout
    public void tagsToFlowLayout(LayoutInflater inflater, ArrayList<FilterTagObject> tags, FlowLayout flowLayout) {
        for (int i = 0; i < tags.size(); i++) {
            // Not attached on inflate; the view is added to the flow layout explicitly at the end
            // of the loop.
            ExerciseFilterTagBinding binding = DataBindingUtil.inflate(inflater, R.layout.exercise_filter_tag, flowLayout, false);

            binding.setTagObject(tags.get(i));
            binding.setHandlers(this);
            binding.executePendingBindings();

            // if we are looking at the ALL one the selectedTags need to be updated
            if (tags.get(i).getuId() == 0) {
                // The "All" tags start out selected without a click, so their ImageView is looked
                // up here instead of arriving through onClick.
                ImageView imageView = binding.getRoot().findViewById(R.id.imageView_tag);

                // Level or muscle ALL tag
                if (tags.get(i).getType() == 0) {
                    TAG_ALL_LEVEL.setImageView(imageView);
                    selectedTags.add(TAG_ALL_LEVEL);
                    level = TAG_ALL_LEVEL;
                } else {
                    TAG_ALL_MUSCLE.setImageView(imageView);
                    selectedTags.add(TAG_ALL_MUSCLE);
                }

                // The ALL tags start out selected
                selectTag(imageView, true);
            }
            flowLayout.addView(binding.getRoot());
        }

    }

    /**
     * Selecting animates the tint from the light accent to the accent color, and unselecting runs
     * the reverse.
     */
    private void selectTag(View view, boolean isSelected) {
        // Get color we transition from
        int transitionFrom;
        if (isSelected) {
            transitionFrom = ContextCompat.getColor(this, R.color.colorAccentLight);
        } else {
            transitionFrom = ContextCompat.getColor(this, R.color.colorAccent);

        }
        // Get color to transition to
        int transitionTo;
        if (isSelected) {
            transitionTo = ContextCompat.getColor(this, R.color.colorAccent);
        } else {
            transitionTo = ContextCompat.getColor(this, R.color.colorAccentLight);
        }
        ColorAnimations.tintColorChange((ImageView) view,
                transitionFrom, transitionTo);
    }
}
