/*
 * Reads and writes rows in the plan table and coordinates the helpers that own a plan's tags,
 * training workouts and nutrition text. Each public insert first upserts the plan row and replaces
 * its tags through the private insert, then replaces either the workout links or the nutrition
 * text. Reads build PlanObject instances with their tags attached. getActivePlan also marks the
 * plan active and derives its progress from the day held in ActivePlan and the plan's workout
 * count. unlock sets the purchase flag and, for type 1, also unlocks the plan's workouts.
 */
package com.mivemex.weight.fast.data.Methods.Plans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.data.ActivePlan;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PlanMethods extends DatabaseMethods {
    private PlanTagMethods planTagMethods;
    private TrainingPlanWorkoutMethods mTrainingPlanWorkoutMethods;
    private NutritionPlanMethods mNutritionPlanMethods;

    public PlanMethods(DBHelper DbHelper, PlanTagMethods pTM, TrainingPlanWorkoutMethods tPWM, NutritionPlanMethods nPL) {
        super(DbHelper);
        this.planTagMethods = pTM;
        this.mTrainingPlanWorkoutMethods = tPWM;
        this.mNutritionPlanMethods = nPL;
    }

    /**
     * Upserts the plan row by uid, then replaces its plan_tag rows; the public overloads add the
     * workout or nutrition part afterwards.
     */
    private void insert(PlanObject plan, JSONArray tags) throws JSONException {
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("uid", plan.getuId());
        values.put("name", plan.getName());
        values.put("description", plan.getDescription());
        values.put("image_url", plan.getImageUrl());
        values.put("type", plan.getType());
        values.put("raw_name", plan.getRawName());
        // is_purchased is put only on a new row, so re-inserting an existing plan keeps its stored
        // purchase state. For example, a plan unlocked earlier stays unlocked when its details are
        // inserted again.
        if (!existsUID("plan", "uid", plan.getuId())) {
            values.put("is_purchased", plan.isPurchased() ? 1 : 0);
            db.insert("plan", null, values);
        } else {
            db.update("plan", values, "uid = " + plan.getuId(), null);
        }

        // Runs on both branches, and PlanTagMethods.insert deletes the old tags first, so the
        // given array becomes the plan's full tag set.
        this.planTagMethods.insert(plan.getuId(), tags);
    }

    /**
     * Used for training plans: the workouts array holds workout uids that replace the plan's
     * training_plan_workout links.
     */
    public void insert(PlanObject plan, JSONArray tags, JSONArray workouts) throws JSONException {
        insert(plan, tags);

        this.mTrainingPlanWorkoutMethods.insert(plan.getuId(), workouts);
    }

    /**
     * For nutrition plans, this replaces the plan's nutrition_plan row with the plan text.
     */
    public void insert(PlanObject plan, JSONArray tags, String description) throws JSONException {
        insert(plan, tags);

        this.mNutritionPlanMethods.insert(plan.getuId(), description);
    }

    /**
     * Returns only purchased plans of one type. For type 1 with a nonzero active plan uid, the
     * active plan goes first, followed by the query results.
     */
    public ArrayList<PlanObject> getPlans(int planType, ActivePlan activePlan) {
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        ArrayList<PlanObject> planObjects = new ArrayList<>();

        if(planType == 1 && activePlan.getPlan() != 0)
            planObjects.add(getActivePlan(activePlan));

        // The uid != filter keeps the active plan from being listed twice after it was added
        // above. The is_purchased = 1 filter hides locked plans.
        Cursor cursor = db.rawQuery("SELECT * FROM plan WHERE type = " + planType + " AND uid != " + activePlan.getPlan() + " AND is_purchased = 1", null);
        if (cursor.moveToFirst()) {
            do {
                PlanObject planObject = new PlanObject.Builder(
                        cursor.getInt(cursor.getColumnIndex("uid")),
                        cursor.getInt(cursor.getColumnIndex("type")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("description")),
                        cursor.getString(cursor.getColumnIndex("image_url")),
                        cursor.getString(cursor.getColumnIndex("raw_name")),
                        cursor.getInt(cursor.getColumnIndex("is_purchased")) == 1
                ).setTagsArray(this.planTagMethods.getTags(cursor.getInt(cursor.getColumnIndex("uid")))).build();
                planObjects.add(planObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return planObjects;
    }

    /**
     * Unlike getPlans, this does not filter by type or purchase state; it returns null when no row
     * has the uid.
     */
    public PlanObject getPlan(int planUid){
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        PlanObject plan = null;

        Cursor cursorPlan = db.rawQuery("SELECT * FROM plan WHERE uid = " + planUid, null);
        if (cursorPlan.moveToFirst()) {
            plan = new PlanObject.Builder(
                    cursorPlan.getInt(cursorPlan.getColumnIndex("uid")),
                    cursorPlan.getInt(cursorPlan.getColumnIndex("type")),
                    cursorPlan.getString(cursorPlan.getColumnIndex("name")),
                    cursorPlan.getString(cursorPlan.getColumnIndex("description")),
                    cursorPlan.getString(cursorPlan.getColumnIndex("image_url")),
                    cursorPlan.getString(cursorPlan.getColumnIndex("raw_name")),
                    cursorPlan.getInt(cursorPlan.getColumnIndex("is_purchased")) == 1
            ).setTagsArray(this.planTagMethods.getTags(cursorPlan.getInt(cursorPlan.getColumnIndex("uid")))).build();
        }

        cursorPlan.close();
        return plan;
    }

    /**
     * is_purchased is not written, so editing plan details cannot change the purchase state, and
     * tags are left as they are.
     */
    public void update(PlanObject plan){
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("name", plan.getName());
        values.put("description", plan.getDescription());
        values.put("image_url", plan.getImageUrl());
        values.put("type", plan.getType());
        values.put("raw_name", plan.getRawName());

        db.update("plan", values, "uid=" + plan.getuId(), null);
    }

    /**
     * Only type 1 rows are matched, so a uid belonging to another plan type yields null.
     */
    public PlanObject getActivePlan(ActivePlan activePlan){
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();

        PlanObject planObject = null;

        Cursor activePlans = db.rawQuery("SELECT * FROM plan WHERE type = 1 AND uid = " + activePlan.getPlan(), null);
        if (activePlans.moveToFirst()) {
            planObject = new PlanObject.Builder(
                    activePlans.getInt(activePlans.getColumnIndex("uid")),
                    activePlans.getInt(activePlans.getColumnIndex("type")),
                    activePlans.getString(activePlans.getColumnIndex("name")),
                    activePlans.getString(activePlans.getColumnIndex("description")),
                    activePlans.getString(activePlans.getColumnIndex("image_url")),
                    activePlans.getString(activePlans.getColumnIndex("raw_name")),
                    activePlans.getInt(activePlans.getColumnIndex("is_purchased")) == 1
            ).setTagsArray(this.planTagMethods.getTags(activePlans.getInt(activePlans.getColumnIndex("uid")))).build();
            planObject.setActive(true);
            // Progress is the day divided by the workout count, as a percentage: day 3 of 12
            // workouts gives 3 / 12 * 100 = 25. The float cast stops integer division from
            // truncating that to 0. With a count of 0, the float division gives Infinity, or NaN
            // for day 0, rather than throwing.
            planObject.setProgress(((float)activePlan.getDay()/this.mTrainingPlanWorkoutMethods.getCount(activePlans.getInt(activePlans.getColumnIndex("uid"))))*100f);
        }

        activePlans.close();
        return planObject;
    }

    /**
     * Marks the plan as purchased whatever its type; the type argument only decides whether
     * workouts are unlocked too.
     */
    public void unlock(int uid, int type) {
        SQLiteDatabase db = this.mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("is_purchased", 1);

        db.update("plan", values, "uid = " + uid, null);

        // training plans also unlock their workouts
        if(type == 1)
            this.mTrainingPlanWorkoutMethods.unlock(uid);
    }
}
