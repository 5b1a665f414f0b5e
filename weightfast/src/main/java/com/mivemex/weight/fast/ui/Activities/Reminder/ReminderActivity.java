/*
 * Hosts the reminders screen. It inflates the layout, then builds a ReminderView on it and a
 * ReminderPresenter over the shared database controller, and starts the presenter to fill the
 * list. Row view holders reach the presenter through getPresenter by casting their context to this
 * activity.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;

public class ReminderActivity extends AppCompatActivity {
    private DatabaseController mDb;
    private ReminderView mView;
    private ReminderPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder);
        mDb = DatabaseController.getInstance(this);
        // ReminderView looks up its widgets by id, so setContentView must run before it is built.
        mView = new ReminderView(this);
        mPresenter = new ReminderPresenter(mDb, mView);
        mPresenter.start();
    }

    public ReminderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The home (up) arrow, which ReminderView enables on the toolbar, behaves like the
            // back button; other items return false as unhandled.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
