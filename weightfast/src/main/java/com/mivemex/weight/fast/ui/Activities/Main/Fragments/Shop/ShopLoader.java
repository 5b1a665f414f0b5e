/*
 * Loads the package list from the database controller on a background thread and keeps the last
 * delivered list. A start with a cached list redelivers it at once; otherwise a fresh load is
 * forced.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Shop;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class ShopLoader extends AsyncTaskLoader<ArrayList<PackageObject>> {

    private ArrayList<PackageObject> mArrayList;
    private DatabaseController mDB;

    public ShopLoader(Context context, DatabaseController controller) {
        super(context);
        mDB = controller;
    }

    @Override
    protected void onStartLoading() {
        if (mArrayList != null){
            deliverResult(mArrayList);
        } else {
            forceLoad();
        }
    }

    @Override
    public ArrayList<PackageObject> loadInBackground() {
        return mDB.getPackageMethods().getPackages();
    }

    @Override
    public void deliverResult(ArrayList<PackageObject> data) {
        // Caching here lets onStartLoading skip the database on later starts. restartLoader builds
        // a new loader, so that loader's cache starts empty.
        mArrayList = data;
        super.deliverResult(data);
    }
}
