/*
 * Feeds a mixed list to the workouts RecyclerView and picks each row's layout from the item's
 * class: SubscribeObj as the subscription banner, Workout as a workout row, String as a section
 * header and WorkoutsFilter as the filter bar. Each created holder gets this adapter and the
 * listener set on it, so row clicks go back to whoever called setListener. setItems swaps the
 * whole list and redraws it. Callback holds the rules DiffUtil would use to match an old list
 * against a new one.
 */
package com.soldeto.spartan.main.workouts;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.soldeto.spartan.Injection;
import com.soldeto.spartan.SpartanApplication;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.WorkoutsFilter;
import com.soldeto.spartan.databinding.MainSubscribeBanerBinding;
import com.soldeto.spartan.databinding.MainWorkoutFilterBinding;
import com.soldeto.spartan.databinding.MainWorkoutHeaderBinding;
import com.soldeto.spartan.databinding.MainWorkoutItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;
import com.soldeto.spartan.util.subscribe.SubscribeObj;

import java.util.List;

public class WorkoutsAdapter extends GenericRecyclerViewAdapter {

    private static final int TYPE_WORKOUT = 0;

    private static final int TYPE_HEADER = 1;

    private static final int TYPE_FILTER = 2;

    private static final int TYPE_SUBSCRIBE = -1;

    private boolean mIsSub;

    private Activity mActivity;


    public WorkoutsAdapter(Activity context) {
        super(context);
        mActivity = context;
        // When getIS_PRO() is false the value is true without reading preferences; otherwise it
        // comes from the stored subscription flag.
        this.mIsSub = SpartanApplication.getIS_PRO() ?
                Injection.provideSharedPrefManager(context).isSub() : true;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_WORKOUT) {
            return new WorkoutsViewHolder(this, MainWorkoutItemBinding.inflate(layoutInflater, parent, false), listener);
        } else if (viewType == TYPE_HEADER) {
            return new WorkoutsHeaderViewHolder(this, MainWorkoutHeaderBinding.inflate(layoutInflater, parent, false), listener);
        } else if (viewType == TYPE_SUBSCRIBE) {
            return new WorkoutSubscribeViewHolder(mActivity, this, MainSubscribeBanerBinding.inflate(layoutInflater, parent, false), listener);
        } else if (viewType == TYPE_FILTER) {
            return new WorkoutsFilterViewHolder(this, MainWorkoutFilterBinding.inflate(layoutInflater, parent, false), listener);
        }
        // Reached only for a view type outside the four above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof SubscribeObj) return TYPE_SUBSCRIBE;
        if (items.get(position) instanceof Workout) return TYPE_WORKOUT;
        if (items.get(position) instanceof String) return TYPE_HEADER;
        if (items.get(position) instanceof WorkoutsFilter) return TYPE_FILTER;
        // An item of any other class is shown as a workout.
        return TYPE_WORKOUT;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void setItems(List items) {
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // don't reach the adapter, and redraws every row instead of computing a diff.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class Callback extends DiffUtil.Callback {

        private final List mOldItems;

        private final List mNewItems;

        Callback(List oldItems, List newItems) {
            mOldItems = oldItems;
            mNewItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return mOldItems.size();
        }

        @Override
        public int getNewListSize() {
            return mNewItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Workouts match by id, Booleans by value, and any SubscribeObj matches any other
            // SubscribeObj. Headers, filters and pairs of different classes never match, so
            // DiffUtil treats them as removed and inserted.
            if (mOldItems.get(oldItemPosition) instanceof Workout && mNewItems.get(newItemPosition) instanceof Workout) {
                return ((Workout) mOldItems.get(oldItemPosition)).getId() == ((Workout) mNewItems.get(newItemPosition)).getId();
            } else if (mOldItems.get(oldItemPosition) instanceof Boolean && mNewItems.get(newItemPosition) instanceof Boolean) {
                return mOldItems.get(oldItemPosition).equals(mNewItems.get(newItemPosition));
            } else if (mOldItems.get(oldItemPosition) instanceof SubscribeObj) {
                return mNewItems.get(newItemPosition) instanceof SubscribeObj;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Relies on each item's equals; for a class that does not override it, this is
            // reference equality.
            return mOldItems.get(oldItemPosition).equals(mNewItems.get(newItemPosition));
        }
    }
}
