package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class LogsLoader extends AsyncTaskLoader<ArrayList<LogObject>>  {

    private ArrayList<LogObject> mArrayList;
    private DatabaseController mDB;

    public LogsLoader(Context context, DatabaseController databaseController) {
        super(context);
        this.mDB = databaseController;
    }

    /**
     * A list already delivered is handed back at once, and every start queries again, so logs
     * written meanwhile show when the user comes back.
     */
    @Override
    protected void onStartLoading() {
        if(mArrayList != null)
            deliverResult(mArrayList);
        forceLoad();
    }

    @Override
    public ArrayList<LogObject> loadInBackground() {
        return mDB.getLogMethods().getLogs();
    }

    @Override
    public void deliverResult(ArrayList<LogObject> arrayList) {
        // Keeps the result so a later start can reuse it.
        mArrayList = arrayList;
        super.deliverResult(arrayList);
    }
}
