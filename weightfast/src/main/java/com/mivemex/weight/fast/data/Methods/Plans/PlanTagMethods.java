/*
 * Maintains the plan_tag join table, which links plan uids to tag uids, and reads a plan's tags
 * back through TagMethods. insert replaces a plan's whole tag set, while update only appends rows
 * and removes none.
 */
package com.mivemex.weight.fast.data.Methods.Plans;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.data.Methods.TagMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PlanTagMethods extends DatabaseMethods {
    private TagMethods tagMethods;

    public PlanTagMethods(DBHelper dbHelper, TagMethods tagMethods) {
        super(dbHelper);

        this.tagMethods = tagMethods;
    }

    public void insert(int plan, JSONArray tags) throws JSONException {
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        // Clearing first makes the JSON array the complete set, so an empty array leaves the plan
        // with no tags.
        db.delete("plan_tag", "plan_uid = "+plan, null);

        for(int i = 0; i < tags.length(); i++) {
            ContentValues values = new ContentValues();

            values.put("plan_uid", plan);
            // getInt throws JSONException for a non-numeric element, which stops the loop after
            // the earlier rows were already inserted.
            values.put("tag_uid", tags.getInt(i));

            db.insert("plan_tag", null, values);
        }
    }

    public ArrayList<TagObject> getTags(int planUid) {
        // Delegates to the shared tag lookup, passing the join table name and its tag and plan key
        // columns.
        return this.tagMethods.getTags("plan_tag", "tag_uid", "plan_uid", planUid);
    }

    public void update(JSONArray tags, int plan) throws JSONException {
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        // Nothing is deleted here, so a tag uid already linked to the plan gets another row.
        for(int i = 0; i < tags.length(); i++) {
            ContentValues values = new ContentValues();

            values.put("plan_uid", plan);
            values.put("tag_uid", tags.getInt(i));

            db.insert("plan_tag", null, values);
        }
    }
}
