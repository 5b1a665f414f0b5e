/*
 * Writes downloaded content (tags, exercises, workouts, training and nutrition plans, packages)
 * into the app database through its DAOs, and keeps the content version in Hawk. add fixes the
 * order: each content kind is written after the ones it refers to, then plan and workout kinds are
 * worked out from package SKUs, and the version is stored last. On re-sync, existing rows are
 * found by appId or id so that their ids and purchase flags carry over. Tag, exercise and plan
 * link rows are cleared and then inserted again. saveFile copies a response body to disk.
 */
package com.soldeto.spartan.data.source.local.content

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R
import com.soldeto.spartan.SpartanApplication
import com.soldeto.spartan.data.Exercise
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.PackageItem
import com.soldeto.spartan.data.PackagePlan
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.data.PlanNutrition
import com.soldeto.spartan.data.PlanWorkout
import com.soldeto.spartan.data.Tag
import com.soldeto.spartan.data.TagManager
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.data.WorkoutManager
import com.soldeto.spartan.data.source.local.AppDatabase

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ContentLocalDataSource(private val context: Context) : KodeinAware {

    override val kodein: Kodein by closestKodein(context)

    private val appDatabase: AppDatabase by instance()
    /**
     * The DAO fields are set during construction, so appDatabase is resolved from the closest
     * Kodein as soon as the object is created.
     */
    private val tagDao = appDatabase.tagDao()
    private val exerciseDao = appDatabase.exerciseDao()
    private val workoutDao = appDatabase.workoutDao()
    private val planDao = appDatabase.planDao()
    private val packageDao = appDatabase.packageDao()

    /**
     * Returns 0 until add has finished at least once.
     */
    val contentVersion: Long
        get() = Hawk.get<Long>(context.getString(R.string.hawk_contentVersion), 0)

    private fun setContentVersion(contentVersion: Long) {
        Hawk.put(context.getString(R.string.hawk_contentVersion), contentVersion)
    }

    // region Add content

    private fun tagsToTagManagers(type: String, objectId: Long, tags: List<Tag>?): List<TagManager> {
        // Each TagManager gets a null id and is keyed by type plus objectId, so one tag table can
        // link exercises, workouts, equipment, plans and packages; null tags gives an empty list.
        val tagManagers = mutableListOf<TagManager>()
        tags?.forEach {
            tagManagers.add(TagManager(null, type, objectId, it.id))
        }
        return tagManagers
    }

    fun add(
            version: Long,
            tags: List<Tag>,
            exercises: List<Exercise>,
            workouts: List<Workout>,
            trainingPlans: List<Plan>,
            nutritionPlans: List<Plan>,
            packageItems: List<PackageItem>
    ) {
        // The steps run in dependency order: addPlans looks up workouts by appId with !!, so
        // workouts must already be stored; setupKind reads the stored plans and packages.
        tagDao.add(tags)
        addExercises(exercises)
        addWorkouts(workouts)
        addPlans(trainingPlans)
        addPlans(nutritionPlans)
        addPackages(packageItems)
        setupKind()
        // Stored only after every earlier step has returned, so a step that throws leaves the old
        // version in place.
        setContentVersion(version)
    }

    fun addExercises(exercises: List<Exercise>) {
        exerciseDao.add(exercises)
        exercises.forEach {
            // Clearing each exercise's tag links before adding them again keeps re-synced
            // exercises from collecting duplicate links.
            exerciseDao.clearTags(it.id)
            tagDao.addManagers(tagsToTagManagers("exercise", it.id, it.tags))
        }
    }

    fun addWorkouts(workouts: List<Workout>) {
        workouts.forEach { workout ->
            workout.id = workoutDao.getWorkoutId(workout.appId, false)
            workout.purchased = workoutDao.isPurchased(workout.appId)
                    Log.e("Workout Add", "${workout.id} :: ${workout.appId} :: ${workout.kind}")

            val insertedId = workoutDao.insert(workout)
            // The Long row id from insert becomes the Int workoutId used by WorkoutManager, and is
            // written back to workout.id.
            val workoutId = insertedId.toInt().also { workout.id = it }

            workoutDao.clearTags(insertedId)
            tagDao.addManagers(tagsToTagManagers("workout", insertedId, workout.tags))
            // Equipment uses the same Tag type but is linked under a separate type string.
            tagDao.addManagers(tagsToTagManagers("workout_equipment", insertedId, workout.equipment))

            // Exercise links are cleared once here, then regular, warm-up and stretching entries
            // are all appended under the same workoutId. Each entry of exercises is itself a list.
            workoutDao.clearExercises(insertedId)
            workout.exercises?.forEach {
                addWorkoutManagers(workoutId, it)
            }

            // Empty or null warm-up and stretching lists are skipped, so no empty batch insert is
            // made.
            if (workout.warmUp != null && workout.warmUp!!.isNotEmpty()) {
                addWorkoutManagers(workoutId, workout.warmUp!! as MutableList<WorkoutExercise>)
            }

            if (workout.stretching != null && workout.stretching!!.isNotEmpty()) {
                addWorkoutManagers(workoutId, workout.stretching!!)
            }
        }
    }

    private fun addWorkoutManagers(workoutId: Int, workoutExercises: List<WorkoutExercise>) {
        // One WorkoutManager per entry, with a null id and a fresh copy of the entry's
        // ExerciseDetails, all written in one batch insert.
        val managers = mutableListOf<WorkoutManager>()
        workoutExercises.forEach {
            managers.add(
                    WorkoutManager(
                            null, workoutId, it.exercise.id,
                            ExerciseDetails(
                                    it.exerciseDetails.round,
                                    it.exerciseDetails.type, it.exerciseDetails.duration,
                                    it.exerciseDetails.rest, it.exerciseDetails.behavior
                            )
                    )
            )
        }
        workoutDao.insertExercises(managers)
    }

    fun addPlans(plans: List<Plan>) {
        // The rest-day placeholder workout is created only once, and its id is cached in Hawk; 0
        // means it has not been created yet. Plan days with appId 0 point to it.
        if (Hawk.get("hawk_restDayId", 0L) == 0L) {
            Hawk.put(
                    "hawk_restDayId",
                    workoutDao.insert(Workout(appId = 0)) // rest days are stored as a placeholder workout
            )
        }
        plans.forEach { plan ->
            Log.e("sss", "${plan.isPurchased} :: ${plan.isCustom} :: ${plan.kind}")
            // 0 is used when no stored plan has this appId.
            plan.autoId = planDao.getPlanAutoId(plan.appId) ?: 0
            // Custom plans always count as purchased; other plans keep their stored purchase
            // state.
            plan.isPurchased = if (!plan.isCustom) planDao.isPurchased(plan.appId) else true

            plan.autoId = planDao.insert(plan)

            planDao.clearTags(plan.autoId)
            tagDao.addManagers(tagsToTagManagers("plan", plan.autoId, plan.tags))

            // Any type other than "training" is handled as a nutrition plan.
            if (plan.type == "training") {
                planDao.clearWorkouts(plan.autoId)
                val planWorkouts = mutableListOf<PlanWorkout>()
                Log.e("sss", "Plan")
                plan.trainingPlan?.forEach {
                    Log.e("sss", "Work :: ${it.appId} :: ${workoutDao.getCustomPlanWorkoutId(it.appId)}")

                    // For example, a day with appId 0 maps to the rest-day id; otherwise a
                    // "custom"-kind plan uses the custom-plan workout id, and other plans use the
                    // regular workout id. If that workout is not stored, !! throws.
                    planWorkouts.add(
                            PlanWorkout(
                                    planId = plan.autoId,
                                    workoutId = if (it.appId != 0L) {
                                        if (plan.kind == "custom") {
                                            workoutDao.getCustomPlanWorkoutId(it.appId)!!.toLong()
                                        } else {
                                            workoutDao.getWorkoutId(it.appId, false)!!.toLong()
                                        }
                                    } else {
                                        Hawk.get<Long>("hawk_restDayId", 0)
                                    }
                            )
                    )
                    Log.e("sss", "22   ${it.appId}")
                    // Only real workouts of purchased, non-custom plans are unlocked; rest days
                    // and custom plans are left unchanged.
                    if (it.appId != 0L && !plan.isCustom && plan.isPurchased) {
                        Log.e("sss", "Unlock   ${it.id}")
                        workoutDao.unlock(
                                if (plan.kind == "custom")
                                    workoutDao.getCustomPlanWorkoutId(it.appId)!!
                                else
                                    workoutDao.getWorkoutId(it.appId, false)!!
                        )
                    }
                    Log.e("sss", "33   ${it.appId}")
                }

                planDao.insertWorkouts(planWorkouts)
                Log.e("sss", "1123")
            } else {
                // Nutrition rows are keyed by the plan's appId, not autoId, and each sync replaces
                // the single row with the current nutritionPlan.
                planDao.clearNutrition(plan.appId)
                planDao.insertNutrition(
                        PlanNutrition(
                                null, plan.appId,
                                plan.nutritionPlan
                        )
                )
            }
        }
    }

    private fun addPackages(packages: List<PackageItem>) {
        packages.forEach {
            // Keeps the stored purchase flag before the insert. Plan links are rebuilt from appId
            // and type.
            it.isPurchased = packageDao.isPurchased(it.id)

            packageDao.insert(it)

            packageDao.clearTags(it.id)
            tagDao.addManagers(tagsToTagManagers("package", it.id, it.tags))

            packageDao.clearPlans(it.id)
            val packagePlans = mutableListOf<PackagePlan>()
            it.plans?.forEach { plan ->
                packagePlans.add(PackagePlan(null, it.id, plan.appId, plan.type))
            }
            packageDao.insertPlans(packagePlans)

            // A package is unlocked when it is purchased, free, or "pro" in a pro build. Unlocking
            // also covers every plan linked to it and every workout in those plans.
            if (it.isPurchased || it.sku == "free" || (SpartanApplication.IS_PRO && it.sku == "pro")) {
                packageDao.unlock(it.id)
                val plans = packageDao.getPackagePlans(it.id)
                plans.forEach { plan ->
                    planDao.unlock(plan.autoId)

                    planDao.getPlanWorkouts(plan.autoId).forEach { workout ->
                        workoutDao.unlock(workout.id!!)
                    }
                }
            }
        }
    }

    /**
     * Training plans other than "custom", and all nutrition plans, are reset to kind "" first.
     * Then each package sets kinds by its SKU, in allPackages order. For example, a plan first met
     * in a "free" package becomes "free"; a later premium package sees "free", not "", and leaves
     * it. A "pro" package changes every kind except "free" and "pro", including "custom".
     */
    fun setupKind() {
        planDao.getAllPlans("training", -1).forEach {
            if (it.kind != "custom") {
                it.kind = ""
                planDao.insert(it)
            }
        }
        planDao.getAllPlans("nutrition", -1).forEach {
            it.kind = ""
            planDao.insert(it)
        }

        packageDao.allPackages.forEach { packageItem ->
            val packagePlans = packageDao.getPackagePlans(packageItem.id)

            packagePlans.forEach { packagePlan ->
                if (packageItem.sku == "free") {
                    packagePlan.kind = "free"
                } else if (
                        packageItem.sku == "pro" &&
                        (packagePlan.kind == null || (packagePlan.kind != "free" && packagePlan.kind != "pro"))
                ) {
                    packagePlan.kind = "pro"
                } else if (packagePlan.kind == "") {
                    packagePlan.kind = "premium"
                }

                planDao.insert(packagePlan)
                setupWorkoutKind(packageItem.sku, packagePlan)
            }
        }
    }

    /**
     * Workouts are not reset first: "free" overrides any kind, "pro" overrides any kind except
     * "free" and "pro", and "premium" is set only where kind is still null. Each workout is
     * written back through insert.
     */
    private fun setupWorkoutKind(sku: String?, plan: Plan) {
        val planWorkouts = planDao.getPlanWorkouts(plan.autoId)
        planWorkouts.forEach {
            if (sku == "free") {
                it.kind = "free"
            } else if (sku == "pro" && (it.kind == null || (it.kind != "free" && it.kind != "pro"))) {
                it.kind = "pro"
            } else if (it.kind == null) {
                it.kind = "premium"
            }
            workoutDao.insert(it)
        }
    }

    // endregion

    fun saveFile(body: ResponseBody, file: File) {
        try {
            // Copies the stream in 4096-byte chunks until read returns -1, writing only the bytes
            // actually read.
            val buffer = ByteArray(4096)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                inputStream = body.byteStream()!!
                outputStream = FileOutputStream(file)

                do {
                    val read = inputStream.read(buffer)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(buffer, 0, read)
                } while (true)

                outputStream.flush()
                // The return still runs the finally block, so both streams are closed on success
                // as well as on failure.
                return
            } finally {
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            // a part-written file is not kept: it would count as downloaded at the next sync
            file.delete()
            throw e
        }
    }
}
