/*
 * Adapter and loader callbacks for the logs list; row 0 is the badge row and every later row is
 * one log. Construction starts loader 5, whose LogsLoader reads logs from the database of the
 * hosting Main activity. Each result replaces the list, rebuilds the badge from the log count,
 * refreshes every row and tells the Logs fragment whether to show its empty message.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mivemex.weight.fast.Objects.User.BadgeObject;
import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.MainLogsBadgeRowBinding;
import com.mivemex.weight.fast.databinding.MainLogsRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs.Holders.LogsBadgeHolder;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs.Holders.LogsHolder;
import com.mivemex.weight.fast.ui.Activities.Main.Main;

import java.util.ArrayList;

public class LogsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoaderManager.LoaderCallbacks<ArrayList<LogObject>> {

    private static final int BADGE = 0;
    private static final int LOG = 1;

    private ArrayList<LogObject> arrayList = new ArrayList<>();
    private BadgeObject mBadgeObject;
    private LayoutInflater inflater;
    private Logs logs;

    LogsAdapter(Context context, Logs logs) {
        inflater = LayoutInflater.from(context);

        this.logs = logs;
        logs.getLoaderManager().initLoader(5, null, this);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? BADGE : LOG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == LOG)
            return new LogsHolder((MainLogsRowBinding)
                    DataBindingUtil.inflate(inflater, R.layout.main_logs_row, viewGroup, false), inflater.getContext());

        else
            return new LogsBadgeHolder(inflater.getContext(),
                    (MainLogsBadgeRowBinding)
                    DataBindingUtil.inflate(inflater, R.layout.main_logs_badge_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Log rows are shifted down by the badge, so position 2 binds arrayList.get(1).
        if (holder.getItemViewType() == BADGE)
            ((LogsBadgeHolder) holder).bind(mBadgeObject);
        else
            ((LogsHolder) holder).bind(arrayList.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the badge, so mBadgeObject is never bound
        // before the first load sets it. With 3 logs the count is 4.
        return arrayList.size() == 0 ? 0 : arrayList.size() + 1;
    }

    @Override
    public Loader<ArrayList<LogObject>> onCreateLoader(int i, Bundle bundle) {
        // The context is cast to Main to reach its database, so this adapter only works inside
        // that activity.
        return new LogsLoader(inflater.getContext(), ((Main) inflater.getContext()).getDb());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<LogObject>> loader, ArrayList<LogObject> arrayList) {

        this.arrayList = arrayList;

        // The badge is rebuilt from the number of loaded logs before notifyDataSetChanged, so row
        // 0 binds the new badge.
        mBadgeObject = new BadgeObject(this.arrayList.size(), inflater.getContext());
        notifyDataSetChanged();

        if (this.arrayList.size() == 0)
            logs.showMessage();

        else
            logs.hideMessage();

    }

    @Override
    public void onLoaderReset(Loader<ArrayList<LogObject>> loader) {

    }
}
