/*
 * Implements PlanDao with Rows. Each method runs one SQL statement on the plans, plan_workouts or
 * plan_nutrition table, binding its arguments to the ? placeholders in order. A plan is addressed
 * two ways: by autoId (plans.id, used for workout links and the active plan) or by appId (used for
 * nutrition and package links). Some lookups translate between the two. List reads map rows with
 * Rows.plan, Rows.workout or Rows.planWorkout. Single-value reads return the result of Rows.first,
 * and callers check it for null.
 */
package com.soldeto.spartan.data.source.local.plans;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.PlanNutrition;
import com.soldeto.spartan.data.PlanWorkout;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of PlanDao (see AppDatabase_Impl). */
public final class PlanDao_Impl implements PlanDao {
    private final RoomDatabase __db;

    public PlanDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public long insert(Plan plan) {
        return Rows.insert(__db, "plans", Rows.values(plan));
    }

    @Override
    public List<Plan> getPlans(String type) {
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ?", Rows::plan, type);
    }

    @Override
    public List<Plan> getFreePlans(String type, long activePlanId) {
        // Both bracketed conditions must hold: the row is not the active plan and its unlocked
        // column is 0.
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ? AND (plans.id != ? AND plans.unlocked = 0) ", Rows::plan, type, activePlanId);
    }

    @Override
    public List<Plan> getProPlans(String type, long activePlanId) {
        // Keeps plans in a package (package = 1) that are not purchased, leaving out the active
        // plan.
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ? AND (plans.id != ? AND plans.package = 1 AND plans.purchased = 0)", Rows::plan, type, activePlanId);
    }

    @Override
    public List<Plan> getPremiumPlans(String type, long activePlanId) {
        // Keeps purchased plans of the type; the next method narrows these to rows whose unlocked
        // column is still 0.
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ? AND plans.id != ? AND plans.purchased = 1", Rows::plan, type, activePlanId);
    }

    @Override
    public List<Plan> getPremiumUnlockedPlans(String type, long activePlanId) {
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ? AND plans.id != ? AND plans.purchased = 1 AND plans.unlocked = 0", Rows::plan, type, activePlanId);
    }

    @Override
    public List<Plan> getAllPlans(String type, long activePlanId) {
        // Leaves out only the plan whose id is activePlanId; callers pass 0 to mean no active
        // plan.
        return Rows.list(__db, "SELECT * FROM plans WHERE plans.type = ? AND plans.id != ?", Rows::plan, type, activePlanId);
    }

    @Override
    public Plan getPlan(long autoId, String type) {
        // Both id and type must match, so asking for a nutrition plan's id as a training plan
        // gives null.
        return Rows.first(__db, "SELECT * FROM plans WHERE plans.id = ? AND plans.type = ?", Rows::plan, autoId, type);
    }

    @Override
    public List<Workout> getPlanWorkouts(long autoId) {
        // Workouts come back ordered by plan_workouts.id, so the link ids set the plan's order. A
        // workout linked twice appears twice.
        return Rows.list(__db, "SELECT workouts.* FROM workouts JOIN plan_workouts ON workouts.id = plan_workouts.workout WHERE plan_workouts.plan = ? ORDER BY plan_workouts.id", Rows::workout, autoId);
    }

    @Override
    public List<Long> getPlanWorkoutsCount(long autoId) {
        // Returns one count per day, not a total: links on days 1, 1 and 2 give the counts 2 and
        // 1. There is no ORDER BY, so this query does not fix the order of the groups.
        return Rows.list(__db, "SELECT COUNT(plan_workouts.id) FROM plan_workouts WHERE plan_workouts.plan = ? GROUP BY plan_workouts.day", c -> c.getLong(0), autoId);
    }

    @Override
    public List<PlanWorkout> getAllPlanWorkouts() {
        return Rows.list(__db, "SELECT * FROM plan_workouts", Rows::planWorkout);
    }

    @Override
    public Long getPlanAutoId(long appId) {
        // Maps an appId to an autoId; the custom variant below also requires the row's kind to be
        // 'custom'.
        return Rows.first(__db, "SELECT id FROM plans WHERE plans.appId = ?", c -> c.getLong(0), appId);
    }

    @Override
    public Long getCustomPlanAutoId(long appId) {
        return Rows.first(__db, "SELECT id FROM plans WHERE plans.appId = ? AND plans.kind = 'custom'", c -> c.getLong(0), appId);
    }

    @Override
    public Long getPlanAppId(long autoId) {
        // Maps an autoId back to its appId.
        return Rows.first(__db, "SELECT appId FROM plans WHERE plans.id = ?", c -> c.getLong(0), autoId);
    }

    @Override
    public Long getInPackageId(long appId) {
        return Rows.first(__db, "SELECT appId FROM plans WHERE plans.id = ?", c -> c.getLong(0), appId);
    }

    @Override
    public String getKind(long autoId) {
        return Rows.first(__db, "SELECT kind FROM plans WHERE plans.id = ?", c -> c.getString(0), autoId);
    }

    @Override
    public String getPlanNutrition(long appId) {
        // Nutrition text is keyed by the plan's appId.
        return Rows.first(__db, "SELECT nutrition FROM plan_nutrition WHERE plan_nutrition.appId = ?", c -> c.getString(0), appId);
    }

    @Override
    public boolean isPurchased(long appId) {
        Boolean purchased = Rows.first(__db, "SELECT purchased FROM plans WHERE plans.appId = ?", c -> c.getInt(0) != 0, appId);
        // Keyed by appId, unlike unlock below, which takes an autoId. A null from Rows.first reads
        // as false.
        return purchased != null && purchased;
    }

    @Override
    public void unlock(long id) {
        // Sets purchased, the column isPurchased reads, on the row with this autoId.
        Rows.exec(__db, "UPDATE plans SET purchased = 1 WHERE id = ?", id);
    }

    @Override
    public void insertNutrition(PlanNutrition planNutrition) {
        ContentValues v = new ContentValues();
        v.put("id", planNutrition.getId());
        // The nutrition row stores the plan id in its appId column, the key that getPlanNutrition
        // and clearNutrition use.
        v.put("appId", planNutrition.getPlanId());
        v.put("nutrition", planNutrition.getText());
        Rows.insert(__db, "plan_nutrition", v);
    }

    @Override
    public void clearNutrition(long id) {
        Rows.exec(__db, "DELETE FROM plan_nutrition WHERE plan_nutrition.appId = ?", id);
    }

    @Override
    public void clearWorkouts(long autoId) {
        // Removes only this plan's links; the workouts themselves stay.
        Rows.exec(__db, "DELETE FROM plan_workouts WHERE plan_workouts.plan = ?", autoId);
    }

    @Override
    public void clearTags(long autoId) {
        // Deletes rows of the tags table whose type is 'plan_workout' and whose entity is this id.
        Rows.exec(__db, "DELETE FROM tags WHERE tags.type = 'plan_workout' AND tags.entity = ?", autoId);
    }

    @Override
    public void clearAllWorkouts() {
        // Removes every plan's workout links; no workouts or plans are deleted.
        Rows.exec(__db, "DELETE FROM plan_workouts");
    }

    @Override
    public void insertWorkouts(List<PlanWorkout> workouts) {
        // getPlanWorkouts orders by the id stored here, so these ids set each plan's workout
        // order.
        for (PlanWorkout workout : workouts) {
            ContentValues v = new ContentValues();
            v.put("id", workout.getId());
            v.put("plan", workout.getPlanId());
            v.put("workout", workout.getWorkoutId());
            Rows.insert(__db, "plan_workouts", v);
        }
    }
}
