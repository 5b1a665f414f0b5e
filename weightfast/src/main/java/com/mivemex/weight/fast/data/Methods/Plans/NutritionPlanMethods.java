/*
 * Stores one text body per plan in the nutrition_plan table, keyed by plan_uid. insert deletes the
 * plan's existing rows before adding a new one, so repeated calls leave a single row.
 * getNutritionPlan reads the text of the first matching row, and update rewrites the text of every
 * row for the plan.
 */
package com.mivemex.weight.fast.data.Methods.Plans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.NutritionPlanObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

public class NutritionPlanMethods extends DatabaseMethods{
    public NutritionPlanMethods(DBHelper DbHelper) {
        super(DbHelper);
    }

    /**
     * Replaces the plan's row and returns the new row id, or -1 if the insert fails.
     */
    public long insert(int plan, String data){
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();
        // Deleting first keeps one row per plan, since db.insert on its own would add another row
        // each time.
        db.delete("nutrition_plan", "plan_uid = ?", new String[]{String.valueOf(plan)});

        ContentValues values = new ContentValues();

        values.put("plan_uid", plan);
        values.put("text", data);

        return db.insert("nutrition_plan", null, values);
    }

    /**
     * Returns an empty string when the plan has no nutrition row.
     */
    public String getNutritionPlan(int planUid) {
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        String plan = "";

        Cursor cursor = db.rawQuery("SELECT * FROM nutrition_plan WHERE plan_uid = " + planUid, null);
        if (cursor.moveToFirst()) {
            plan = cursor.getString(cursor.getColumnIndex("text"));
        }
        cursor.close();
        return plan;
    }

    public void update(NutritionPlanObject plan){
        ContentValues values = new ContentValues();
        values.put("text", plan.getText());

        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();
        // Only rows that already exist for the plan are changed, so calling this before insert
        // writes nothing.
        db.update("nutrition_plan", values, "plan_uid = " + plan.getPlanUId(), null);
    }
}
