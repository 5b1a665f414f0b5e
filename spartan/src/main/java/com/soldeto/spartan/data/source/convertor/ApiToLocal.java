/*
 * Static converters that turn remote content responses into local data objects, plus join rows
 * linking plans to workouts, packages to plans and content to tags. Each method builds new objects
 * from getter values and keeps no state, so callers may use them in any order. The code mappers
 * send every unmatched value to a fallback.
 */
package com.soldeto.spartan.data.source.convertor;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.PackagePlan;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.PlanNutrition;
import com.soldeto.spartan.data.PlanWorkout;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.TagManager;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.source.remote.response.ContentResponseNutritionPlan;
import com.soldeto.spartan.data.source.remote.response.ContentResponsePackage;
import com.soldeto.spartan.data.source.remote.response.ContentResponseTag;
import com.soldeto.spartan.data.source.remote.response.ContentResponseTrainingPlan;
import com.soldeto.spartan.data.source.remote.response.ContentResponseWorkout;

import java.util.ArrayList;
import java.util.List;

public class ApiToLocal {

    /**
     * Hardness is set after construction because the two-argument constructor does not take it.
     */
    public static Tag convertTag(ContentResponseTag tag) {
        Tag local = new Tag(tag.getId(), tag.getName());
        local.setIsHardness(tag.isHardness());
        return local;
    }

    /**
     * Builds one TagManager per tag id, all sharing the given content type and id, with the first
     * argument null. Duplicate ids yield duplicate rows, and an empty list yields an empty result.
     */
    public static List<TagManager> convertTags(String contentType, long contentId, List<Long> tags) {
        List<TagManager> tagManagers = new ArrayList<>();

        for (long tag : tags) {
            tagManagers.add(new TagManager(null, contentType, contentId, tag));
        }

        return tagManagers;
    }

    /**
     * "E" gives 1, "M" gives 2, and any other string gives 3. A null argument throws
     * NullPointerException because equals is called on it.
     */
    public static int hardnessConverter(String hardness) {
        if (hardness.equals("E")) {
            return 1;
        } else if (hardness.equals("M")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * The first argument is null and both boolean flags start false. All other values come
     * straight from the response.
     */
    public static Workout convertWorkout(ContentResponseWorkout workout) {
        return new Workout(null,
                workout.getId(),
                workout.getName(),
                workout.getDescription(),
                workout.getDuration(),
                false,
                false,
                workout.getWorkoutType()
        );
    }

    /**
     * Only "R" maps to "workout"; every other code, unknown ones included, becomes
     * "workout_equipment".
     */
    public static String convertWorkoutTagType(String workoutType) {
        if (workoutType.equals("R")) {
            return "workout";
        } else {
            return "workout_equipment";
        }
    }

    /**
     * Only "T" gives "time"; anything else gives "reps". The int overload below treats 0 the same
     * way.
     */
    public static String convertWorkoutExerciseType(String exerciseType) {
        if (exerciseType.equals("T")) {
            return "time";
        } else {
            return "reps";
        }
    }

    /**
     * Identical to convertPlanNutrition except for the "training" type string. The first argument
     * is 0L here, not null.
     */
    public static Plan convertTrainingPlan(ContentResponseTrainingPlan plan) {
        return new Plan(0L,
                plan.getId(),
                plan.getRawName(),
                "training",
                plan.getName(),
                plan.getDescription(),
                plan.getImageUrl(),
                false,
                null
        );
    }

    public static Plan convertPlanNutrition(ContentResponseNutritionPlan plan) {
        return new Plan(0L,
                plan.getId(),
                plan.getRawName(),
                "nutrition",
                plan.getName(),
                plan.getDescription(),
                plan.getImageUrl(),
                false,
                null
        );
    }

    public static PlanNutrition convertPlanNutritionText(ContentResponseNutritionPlan plan) {
        return new PlanNutrition(null, plan.getId(), plan.getText());
    }

    /**
     * Builds one row per workout id, in the response's order, each linked to this plan's id.
     */
    public static List<PlanWorkout> convertPlanWorkouts(ContentResponseTrainingPlan plan) {
        List<PlanWorkout> planWorkouts = new ArrayList<>();
        for (long workoutId: plan.getWorkouts()) {
            planWorkouts.add(new PlanWorkout(null, plan.getId(), workoutId));
        }

        return planWorkouts;
    }

    public static PackageItem convertPackage(ContentResponsePackage crp) {
        return new PackageItem(crp.getId(), crp.getRawName(), crp.getName(), crp.getDescription(), crp.getImageUrl(), crp.getSku(), false);
    }

    /**
     * Training rows come before nutrition rows, and each carries its type string, so an id present
     * in both lists gives two distinguishable rows.
     */
    public static ArrayList<PackagePlan> convertPackagePlans(ContentResponsePackage crp) {
        ArrayList<PackagePlan> planList = new ArrayList<>();

        for (long planId: crp.getTrainingPlans()) {
            planList.add(new PackagePlan(null, crp.getId(), planId, "training"));
        }

        for (long planId: crp.getNutritionPlans()) {
            planList.add(new PackagePlan(null, crp.getId(), planId, "nutrition"));
        }

        return planList;
    }

    /**
     * 0 maps to "time"; any other value, negatives included, maps to "reps".
     */
    public static String convertWorkoutExerciseType(int workoutType) {
        if (workoutType == 0) {
            return "time";
        } else {
            return "reps";
        }
    }
}
