/*
 * Connects the reminders view to the reminder table through the database controller. It registers
 * itself with the view on construction, and start then asks the view to load the list. The view
 * calls back in to read, insert and delete reminders, and the row holders call updateDay and
 * updateTime to save edits. Each call goes straight to the database on the calling thread.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class ReminderPresenter implements ReminderConteract.Presenter {
    private DatabaseController mDb;
    private ReminderView mView;

    ReminderPresenter(DatabaseController db, ReminderView view) {
        mDb = db;
        mView = view;
        // The view needs its presenter before start, because showReminders calls back into
        // getReminders.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showReminders();
    }

    @Override
    public ArrayList<ReminderObject> getReminders() {
        return mDb.getReminderMethods().getReminders();
    }

    @Override
    public ReminderObject addReminder() {
        // The insert returns the new row id, which is read back so the adapter gets the stored
        // record with its defaults.
        long id = mDb.getReminderMethods().insert();
        return mDb.getReminderMethods().getReminder((int)id);
    }

    @Override
    public void deleteReminder(int id, int position) {
        // The record is deleted first, and then the view removes the matching row.
        mDb.getReminderMethods().deleteReminder(id);
        mView.delete(position);
    }

    /**
     * Method for update the day state
     * @param id
     * @param day
     * @param isSelected
     */
    public void updateDay(int id, int day, boolean isSelected) {
        mDb.getReminderMethods().updateDay(id, day, isSelected);
    }

    /**
     * Method for update the time
     * @param id
     * @param hours
     * @param minutes
     */
    public void updateTime(int id, int hours, int minutes) {
        mDb.getReminderMethods().updateTime(id, hours, minutes);
    }
}
