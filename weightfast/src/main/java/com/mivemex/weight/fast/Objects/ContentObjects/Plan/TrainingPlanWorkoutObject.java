/*
 * Immutable pairing of a plan id with a workout id; both values are fixed at construction and read
 * back through getters.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Plan;

public class TrainingPlanWorkoutObject {

    private int planUId;
    private int workoutUid;

    public TrainingPlanWorkoutObject(int planUId, int workoutUid) {
        this.planUId = planUId;
        this.workoutUid = workoutUid;
    }

    public int getPlanUId() {
        return planUId;
    }

    public int getWorkoutUid() {
        return workoutUid;
    }
}
