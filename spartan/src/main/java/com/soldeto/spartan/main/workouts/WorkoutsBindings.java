/*
 * Data binding adapters that style list section headers by kind: circle colour, icon and text.
 */
package com.soldeto.spartan.main.workouts;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.soldeto.spartan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Section headers of the workout and plan lists; type is the kind of the items below (free, pro,
 * premium, custom), from the list ("workouts" or "plans").
 */
public class WorkoutsBindings {

    @BindingAdapter("app:workoutHeaderColor")
    public static void bindWorkoutHeaderColor(CircleImageView view, String type) {
        // "custom" and "free" have their own colours; every other value, null included, falls to
        // the premium colour, so "pro" and "premium" look alike.
        int color = "custom".equals(type) ? R.color.customWorkout
                : "free".equals(type) ? R.color.colorAccent : R.color.premium;
        // The drawable is cleared so only the circle background colour shows.
        view.setImageDrawable(null);
        view.setCircleBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

    @BindingAdapter("app:workoutHeaderIcon")
    public static void bindWorkoutHeaderIcon(ImageView view, String type) {
        view.setImageResource("custom".equals(type) ? R.drawable.ic_add
                : "free".equals(type) ? R.drawable.ic_training : R.drawable.premium);
    }

    @BindingAdapter({"app:workoutHeaderText", "app:workoutHeaderFrom"})
    public static void bindWorkoutHeaderText(TextView view, String type, String from) {
        // The kind's string is a format that takes the list's title. For example, type "pro" with
        // from "plans" formats header_pro with title_plans. Any from other than "plans" uses the
        // workouts title.
        int kind = "custom".equals(type) ? R.string.header_custom
                : "free".equals(type) ? R.string.header_free
                : "pro".equals(type) ? R.string.header_pro : R.string.header_premium;
        String list = view.getContext().getString("plans".equals(from) ? R.string.title_plans : R.string.title_workouts);
        view.setText(view.getContext().getString(kind, list));
    }
}
