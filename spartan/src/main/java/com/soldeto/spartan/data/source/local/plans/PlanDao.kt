/*
 * Room access to plans, their workout rows in plan_workouts, plan nutrition text and plan tags. A
 * plan has a local auto id (plans.id) and an appId, and several queries convert one to the other;
 * purchase state is read by appId but set by local id.
 */
package com.soldeto.spartan.data.source.local.plans

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.data.PlanNutrition
import com.soldeto.spartan.data.PlanWorkout
import com.soldeto.spartan.data.Workout

@Dao
interface PlanDao {

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(plan: Plan): Long

    @Query("SELECT * FROM plans WHERE plans.type = :type")
    fun getPlans(type: String): List<Plan>

    /**
     * Leaves out the active plan and any plan whose unlocked flag is set.
     */
    @Query("SELECT * FROM plans WHERE plans.type = :type AND (plans.id != :activePlanId AND plans.unlocked = 0) ")
    fun getFreePlans(type: String, activePlanId: Long): List<Plan>

    /**
     * Package plans not yet purchased, other than the active one.
     */
    @Query("SELECT * FROM plans WHERE plans.type = :type AND (plans.id != :activePlanId AND plans.package = 1 AND plans.purchased = 0)")
    fun getProPlans(type: String, activePlanId: Long): List<Plan>

    @Query("SELECT * FROM plans WHERE plans.type = :type AND plans.id != :activePlanId AND plans.purchased = 1")
    fun getPremiumPlans(type: String, activePlanId: Long): List<Plan>

    @Query("SELECT * FROM plans WHERE plans.type = :type AND plans.id != :activePlanId AND plans.purchased = 1 AND plans.unlocked = 0")
    fun getPremiumUnlockedPlans(type: String, activePlanId: Long): List<Plan>

    @Query("SELECT * FROM plans WHERE plans.type = :type AND plans.id != :activePlanId")
    fun getAllPlans(type: String, activePlanId: Long): List<Plan>

    @Transaction
    @Query("SELECT * FROM plans WHERE plans.id = :autoId AND plans.type = :type")
    fun getPlan(autoId: Long, type: String): Plan

    /**
     * Rows follow plan_workouts.id order; a workout on several rows is returned once per row, and
     * a row whose workout is absent from workouts is dropped by the inner join.
     */
    @Transaction
    @Query("SELECT workouts.* FROM workouts JOIN plan_workouts ON workouts.id = plan_workouts.workout WHERE plan_workouts.plan = :autoId ORDER BY plan_workouts.id")
    fun getPlanWorkouts(autoId: Long): List<Workout>

    /**
     * One count per distinct day, e.g. rows on days 1, 1 and 2 give the counts 2 and 1; a plan
     * with no rows gives an empty list.
     */
    @Transaction
    @Query("SELECT COUNT(plan_workouts.id) FROM plan_workouts WHERE plan_workouts.plan = :autoId GROUP BY plan_workouts.day")
    fun getPlanWorkoutsCount(autoId: Long): List<Long>

    @Query("SELECT * FROM plan_workouts")
    fun getAllPlanWorkouts(): List<PlanWorkout>

    /**
     * Maps an appId to the local id, or null when no plan has it.
     */
    @Query("SELECT id FROM plans WHERE plans.appId = :appId")
    fun getPlanAutoId(appId: Long): Long?

    @Query("SELECT id FROM plans WHERE plans.appId = :appId AND plans.kind = 'custom'")
    fun getCustomPlanAutoId(appId: Long): Long?

    @Query("SELECT appId FROM plans WHERE plans.id = :autoId")
    fun getPlanAppId(autoId: Long): Long?

    @Query("SELECT appId FROM plans WHERE plans.id = :appId")
    fun getInPackageId(appId: Long): Long?

    @Query("SELECT kind FROM plans WHERE plans.id = :autoId")
    fun getKind(autoId: Long): String

    @Query("SELECT nutrition FROM plan_nutrition WHERE plan_nutrition.appId = :appId")
    fun getPlanNutrition(appId: Long): String

    /**
     * Looked up by appId, while unlock below takes the local id.
     */
    @Query("SELECT purchased FROM plans WHERE plans.appId = :appId")
    fun isPurchased(appId: Long): Boolean

    @Query("UPDATE plans SET purchased = 1 WHERE id = :id")
    fun unlock(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNutrition(planNutrition: PlanNutrition)

    @Query("DELETE FROM plan_nutrition WHERE plan_nutrition.appId = :id")
    fun clearNutrition(id: Long)

    /**
     * Clearing before insertWorkouts keeps days from an older layout from lingering, since REPLACE
     * only overwrites rows with matching keys.
     */
    @Query("DELETE FROM plan_workouts WHERE plan_workouts.plan = :autoId")
    fun clearWorkouts(autoId: Long)

    /**
     * Deletes from tags itself, not tag_manager, keyed by the local plan id.
     */
    @Query("DELETE FROM tags WHERE tags.type = 'plan_workout' AND tags.entity = :autoId")
    fun clearTags(autoId: Long)

    @Query("DELETE FROM plan_workouts")
    fun clearAllWorkouts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkouts(workouts: List<PlanWorkout>)

}
