/*
 * Static helpers that set views on the plan screen: day labels, done marks, percentages, workout
 * or rest-day names, and the list contents.
 */
package com.soldeto.spartan.view_training_plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

import java.util.List;

@SuppressWarnings("unused")
public class ViewTrainingPlanBinding {

    public static void setDay(TextView view, int position) {
        // Positions start at 0, so position 0 is shown as day "1".
        view.setText(String.format(view.getContext().getString(R.string.plan_day), position + 1 + ""));
    }

    public static void setIsDone(ImageView view, int position, int currentDay) {
        // A row counts as done when it comes before the active day; an active day of 2 marks rows
        // 0 and 1.
        view.setVisibility(position < currentDay ? View.VISIBLE : View.GONE);
    }

    public static void setPercentage(TextView view, long count, long total) {
        // The share is truncated, not rounded: 1 of 3 shows "33%". When total is 0 or less, the
        // text is left as it was.
        if (total > 0)
            view.setText(((int) ((double) count / (double) total * 100)) + "%");
    }

    public static void setWorkoutName(TextView view, String name, long id) {
        // An id of 0 shows the rest-day label in place of the workout name.
        if (id == 0) {
            view.setText(R.string.plan_restDay);
        } else {
            view.setText(name);
        }
    }

    public static void setItems(RecyclerView view, List list, Plan plan) {
        GenericRecyclerViewAdapter adapter = (GenericRecyclerViewAdapter) view.getAdapter();
        // The call does nothing while the adapter, the list or the plan is still null.
        if (adapter != null && list != null && plan != null) {
            ((ViewTrainingPlanAdapter) adapter).setItems(list, plan);
        }
    }
}
