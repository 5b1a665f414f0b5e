/*
 * Immutable link between a tag id and a workout id, with an isEquipment flag stored alongside
 * them.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Workout;

public class WorkoutTagObject {

    private int workoutUid;
    private int tagUid;
    private boolean isEquipment;

    /**
     * Arguments arrive tag id first, then workout id, which differs from the order the fields are
     * declared in.
     */
    public WorkoutTagObject(int tagUid, int workoutUid, boolean isEquipment) {
        this.tagUid = tagUid;
        this.workoutUid = workoutUid;
        this.isEquipment = isEquipment;


    }

    public int getWorkoutUid() {
        return workoutUid;
    }


    public int getTagUid() {
        return tagUid;
    }

    public boolean isEquipment() {
        return isEquipment;
    }
}
