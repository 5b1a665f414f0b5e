/*
 * Loads plans of one type in the background by passing the type and the active plan to the
 * database's plan methods. The last result is kept so it can be handed back on later starts. A
 * cached list is reused only if it was loaded for the same type; otherwise, or when there is no
 * cache, a new query is forced.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans;

import android.app.Activity;
import android.support.v4.content.AsyncTaskLoader;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.ArrayList;

public class PlansLoader extends AsyncTaskLoader<ArrayList<PlanObject>> {

    private ArrayList<PlanObject> mArrayList;
    private ActivePlan mActivePlan;
    private DatabaseController mDB;
    private int mType;
    private int mOldType;

    public PlansLoader(Activity activity, DatabaseController databaseController, int type, ActivePlan activePlan) {
        super(activity);
        this.mActivePlan = activePlan;
        this.mDB = databaseController;
        this.mType = type;
    }

    @Override
    protected void onStartLoading() {

        if(mArrayList != null) {

            if (mType == mOldType)
                deliverResult(mArrayList);

            else
                forceLoad();

        } else
            forceLoad();
    }

    @Override
    public ArrayList<PlanObject> loadInBackground() {
        // The type is recorded before querying, so onStartLoading can tell whether the cached list
        // belongs to mType.
        mOldType = mType;
        return mDB.getPlanMethods().getPlans(mType, mActivePlan);
    }

    @Override
    public void deliverResult(ArrayList<PlanObject> arrayList) {
        mArrayList = arrayList;
        super.deliverResult(arrayList);
    }
}
