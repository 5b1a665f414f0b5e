/*
 * A binding's setVariable compares against these numbers, so ViewTrainingPlanWorkoutRowBinding
 * accepts only 8, workoutObject, and reports that same id in notifyPropertyChanged.
 */
package com.mivemex.weight.fast;

/**
 * Data-binding variable ids of this app (normally generated). The hand-kept binding classes use
 * these values as literals, so they must stay as they are.
 */
public class BR {
    public static final int _all = 0;
    public static final int badgeObject = 1;
    public static final int exerciseObject = 2;
    public static final int handlers = 3;
    public static final int logObject = 4;
    public static final int packageObject = 5;
    public static final int planObject = 6;
    public static final int tagObject = 7;
    public static final int workoutObject = 8;
}
