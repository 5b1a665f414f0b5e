/*
 * Immutable record of one exercise entry within a workout: the workout and exercise ids it links,
 * its round and type numbers, and its duration and rest as longs, all set in the constructor and
 * only read back.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Workout;

public class WorkoutExerciseObject {

    private int workoutId, round, exerciseUId, type;
    private long duration, rest;

    public WorkoutExerciseObject(int workoutId, int round, int exerciseUId, int type, long duration, long rest) {
        this.workoutId = workoutId;
        this.round = round;
        this.exerciseUId = exerciseUId;
        this.type = type;
        this.duration = duration;
        this.rest = rest;
    }


    public int getWorkoutId() {
        return workoutId;
    }

    public int getRound() {
        return round;
    }

    public int getExerciseUId() {
        return exerciseUId;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public long getRest() {
        return rest;
    }
}
