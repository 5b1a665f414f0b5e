/*
 * Defines the MVP pair for the reminders screen: the view shows, adds and removes rows, and the
 * presenter reads, creates and deletes reminders in storage.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.ui.util.mvp.BasePresenter;
import com.mivemex.weight.fast.ui.util.mvp.BaseView;

import java.util.ArrayList;

public interface ReminderConteract {
    interface View extends BaseView<Presenter> {
        void showReminders();
        void addButton();
        void delete(int position);
    }

    interface Presenter extends BasePresenter {
        ArrayList<ReminderObject> getReminders();
        ReminderObject addReminder();
        /**
         * The id selects the stored record, and the position selects the adapter row to remove.
         */
        void deleteReminder(int id, int position);
    }
}
