/*
 * Converts a parsed snapshot into unsaved local entities, one list for each kind. Scalar fields go
 * through ApiToLocal, and links become stubs that carry only an id: a Tag with an empty name, an
 * Exercise, or a Workout or Plan by appId. Each convert function stands alone and can be called in
 * any order.
 */
package com.soldeto.spartan.data.source.remote.response

import com.soldeto.spartan.data.Exercise
import com.soldeto.spartan.data.ExerciseDetails
import com.soldeto.spartan.data.PackageItem
import com.soldeto.spartan.data.Plan
import com.soldeto.spartan.data.Tag
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.WorkoutExercise
import com.soldeto.spartan.data.source.convertor.ApiToLocal

/**
 * A content snapshot (server or assets/databases/new_content.txt), turned into the local entities
 * by the convert functions. Linked objects (tags, plan days, package plans) carry their ids only.
 */
class ContentResponse(val version: Long, val tags: List<ContentResponseTag>,
                      val exercises: List<ContentResponseExercise>, val workouts: List<ContentResponseWorkout>,
                      val trainingPlans: List<ContentResponseTrainingPlan>,
                      val nutritionPlans: List<ContentResponseNutritionPlan>,
                      val packages: List<ContentResponsePackage>) {

    /**
     * A null id list yields no tags, and each Tag gets an empty name.
     */
    private fun tags(ids: List<Long>?) = ids.orEmpty().map { Tag(it, "") }

    fun convertTags(): List<Tag> = tags.map { ApiToLocal.convertTag(it) }

    fun convertExercises(): List<Exercise> = exercises.map {
        Exercise(it.id, it.name, it.rawName, it.videoUrl).apply {
            tags = tags(it.tags)
            label = ApiToLocal.hardnessConverter(it.hardness)
        }
    }

    /**
     * Warm-up and stretching pass round 0 with their behavior, while main rounds pass their round
     * number and an empty behavior.
     */
    private fun workoutExercises(list: List<ContentResponseWorkout.Exercise>?, round: Int, behavior: String) =
            list.orEmpty().map {
                WorkoutExercise(Exercise(it.exercise), ExerciseDetails(round,
                        ApiToLocal.convertWorkoutExerciseType(it.type), it.duration, it.rest, behavior))
            }.toMutableList()

    fun convertWorkouts(): List<Workout> = workouts.map {
        ApiToLocal.convertWorkout(it).apply {
            tags = tags(it.tags)
            equipment = tags(it.equipment)
            warmUp = workoutExercises(it.warmUp, 0, ExerciseDetails.BEHAVIOUR_WARM_UP)
            // Rounds are numbered from 1 in list order: rounds [[a, b], [c]] give a and b round 1
            // and c round 2, which WorkoutLocalDataSource.get regroups into two rounds.
            exercises = it.rounds.orEmpty().mapIndexed { i, round -> workoutExercises(round, i + 1, "") }.toMutableList()
            stretching = workoutExercises(it.stretching, 0, ExerciseDetails.BEHAVIOUR_STRETCHING)
        }
    }

    fun convertTrainingPlans(): List<Plan> = trainingPlans.map {
        ApiToLocal.convertTrainingPlan(it).apply {
            tags = tags(it.tags)
            // There is one stub per day in day order, and a rest day stays a stub with appId 0.
            trainingPlan = it.workouts.map { id -> Workout(appId = id) }
        }
    }

    fun convertNutritionPlans(): List<Plan> = nutritionPlans.map {
        ApiToLocal.convertPlanNutrition(it).apply {
            tags = tags(it.tags)
            nutritionPlan = it.text
        }
    }

    fun convertPackageItems(): List<PackageItem> = packages.map {
        ApiToLocal.convertPackage(it).apply {
            tags = tags(it.tags)
            // Training stubs come first, then nutrition stubs, each carrying its type so the two
            // kinds can be told apart.
            plans = it.trainingPlans.map { id -> Plan(appId = id, type = Plan.TYPE_TRAINING) } +
                    it.nutritionPlans.map { id -> Plan(appId = id, type = Plan.TYPE_NUTRITION) }
        }
    }
}
