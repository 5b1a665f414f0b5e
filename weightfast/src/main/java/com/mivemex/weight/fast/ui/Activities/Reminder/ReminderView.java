/*
 * Binds the reminders screen widgets: toolbar, list and add button. It forwards user actions to
 * the presenter and presenter results to the adapter. The presenter must be set through
 * setPresenter before showReminders or addButton runs; the activity does this when it builds the
 * presenter. Adding and deleting change the adapter's list in place, while showReminders replaces
 * it with a fresh list from the database.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivemex.weight.fast.R;

public class ReminderView implements ReminderConteract.View {
    private Activity mActivity;
    private ReminderConteract.Presenter mPresenter;
    private ReminderAdapter mAdapter;
    private FloatingActionButton mFab;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;

    /**
     * The activity's content view must already be set, and it must be an AppCompatActivity,
     * because the toolbar setup casts to it.
     */
    ReminderView(Activity activity) {
        mActivity = activity;
        mToolbar = mActivity.findViewById(R.id.toolbar_reminder);
        mRecyclerView = mActivity.findViewById(R.id.recyclerView_reminder);
        mFab = mActivity.findViewById(R.id.fab_reminder);
        mAdapter = new ReminderAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        ((AppCompatActivity) mActivity).setSupportActionBar(mToolbar);
        ((AppCompatActivity) mActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) activity).getSupportActionBar().setTitle(mActivity.getString(R.string.reminders));

        // Each tap on the floating button inserts a new default reminder and shows it at the top
        // of the list.
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                addButton();
            }
        });
    }

    @Override
    public void setPresenter(ReminderConteract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showReminders() {
        // Reloads every reminder from the database and replaces the adapter contents.
        mAdapter.update(mPresenter.getReminders());
    }

    @Override
    public void addButton() {
        mAdapter.add(mPresenter.addReminder());
    }

    @Override
    public void delete(int position) {
        mAdapter.delete(position);
    }

    public ReminderAdapter getAdapter() {
        return mAdapter;
    }
}
