/*
 * Feeds reminders to the RecyclerView, one reminder_row per ReminderObject. Each view holder gets
 * the adapter's list, so a row can read and change its own reminder by adapter position. The view
 * calls update, add and delete to keep the list in step with the database.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.R;

import java.util.ArrayList;

/**
 * Adapter class for ReminderActivity
 */
public class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ReminderObject> mReminders;
    private LayoutInflater mInflater;

    ReminderAdapter(Context context) {
        mReminders = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the list that is current at creation time, so it reads the same objects
        // that onBindViewHolder binds.
        return new ReminderViewHolder(mInflater.inflate(R.layout.reminder_row, parent, false), mReminders);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReminderViewHolder)holder).setRow(mReminders.get(position));
    }

    @Override
    public int getItemCount() {
        return mReminders.size();
    }

    public void update(ArrayList<ReminderObject> reminders) {
        mReminders.clear();
        // Empties the old list and adopts the caller's list as the backing list.
        mReminders = reminders;
        notifyDataSetChanged();
    }

    public void add(ReminderObject reminderObject) {
        // New reminders go at the top, so existing rows shift down by one.
        mReminders.add(0, reminderObject);
        notifyItemInserted(0);
    }

    public void delete(int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1) from a holder that is no
        // longer bound, is ignored.
        if (position >= 0) {
            notifyItemRemoved(position);
            mReminders.remove(position);
        }
    }
}
