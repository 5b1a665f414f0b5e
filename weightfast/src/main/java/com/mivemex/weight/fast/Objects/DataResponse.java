/*
 * Holds the lists of content objects a response carries: exercises, tags, workouts, shop packages
 * and two plan lists. The two plan lists share the PlanObject type but keep workout plans and
 * nutrition plans apart. The class declares no constructor or accessors.
 */
package com.mivemex.weight.fast.Objects;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.Objects.ContentObjects.Workout.WorkoutObject;

import java.util.ArrayList;

public class DataResponse {
    private ArrayList<ExerciseObject> mExercises;
    private ArrayList<TagObject> mTags;
    private ArrayList<WorkoutObject> mWorkouts;
    private ArrayList<PlanObject> mPlanWorkouts;
    private ArrayList<PlanObject> mPlanNutirtion;
    private ArrayList<PackageObject> mShop;
}
