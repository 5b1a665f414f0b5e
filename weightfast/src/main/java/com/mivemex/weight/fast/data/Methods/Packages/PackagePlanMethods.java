/*
 * Keeps the package_plan link table, which ties plan uids to a package, and reads the linked plans
 * back. insert replaces a package's links. getPackagePlans joins the links with plan rows and
 * attaches each plan's tags through PlanTagMethods. unlock walks those plans and passes each one
 * not yet purchased to PlanMethods.unlock with its uid and type.
 */
package com.mivemex.weight.fast.data.Methods.Packages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.data.Methods.Plans.PlanMethods;
import com.mivemex.weight.fast.data.Methods.Plans.PlanTagMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PackagePlanMethods extends DatabaseMethods {

    private PlanTagMethods planTagMethods;
    private PlanMethods mPlanMethods;

    public PackagePlanMethods(DBHelper dbHelper, PlanTagMethods ptMethods, PlanMethods planMethods) {
        super(dbHelper);
        planTagMethods = ptMethods;
        mPlanMethods = planMethods;
    }

    public void insert(int packageUid, JSONArray arrayPlans) throws JSONException{
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Deleting first makes the array replace the old links rather than add to them; an empty
        // array leaves the package with no plans.
        db.delete("package_plan", "package_uid = " + String.valueOf(packageUid), null);
        for (int ix = 0; ix < arrayPlans.length(); ix++) {
            ContentValues cv = new ContentValues();
            cv.put("package_uid", packageUid);
            // A non-integer entry throws JSONException after the delete, leaving only the entries
            // before it.
            cv.put("plan_uid", arrayPlans.getInt(ix));
            db.insert("package_plan", null, cv);
        }
    }

    public ArrayList<PlanObject> getPackagePlans(int packageUid) {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Links whose plan_uid matches no plan row are dropped by the INNER JOIN, so the result
        // may hold fewer plans than insert stored.
        String sql = "SELECT * FROM package_plan AS tpp INNER JOIN plan AS tp ON tpp.plan_uid = tp.uid WHERE tpp.package_uid = " + String.valueOf(packageUid);
        Cursor c = db.rawQuery(sql, null);
        ArrayList<PlanObject> result = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                PlanObject object = new PlanObject.Builder(
                        c.getInt(c.getColumnIndex("uid")), c.getInt(c.getColumnIndex("type")), c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("description")),
                        c.getString(c.getColumnIndex("image_url")),
                        c.getString(c.getColumnIndex("raw_name")),
                        c.getInt(c.getColumnIndex("is_purchased")) == 1)
                        .setTagsArray(planTagMethods.getTags(c.getInt(c.getColumnIndex("uid")))).build();
                result.add(object);
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }

    public void unlock(int packageUid) {
        ArrayList<PlanObject> plans = getPackagePlans(packageUid);
        for (PlanObject planObject : plans) {
            // Plans already purchased are skipped, so in one call PlanMethods.unlock runs once for
            // each locked plan linked to the package.
            if (!planObject.isPurchased()) {
                mPlanMethods.unlock(planObject.getuId(), planObject.getType());
            }
        }
    }

}
