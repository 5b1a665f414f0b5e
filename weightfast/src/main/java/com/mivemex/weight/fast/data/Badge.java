/*
 * Maps a completed-workout count to a badge resource name and to the next milestone count,
 * checking fixed thresholds from the lowest up.
 */
package com.mivemex.weight.fast.data;

public class Badge {
    public static String getBadge(int workoutsDone) {
        // Each name carries the lower bound of its band, so 7 workouts gives badge_5 and 100 or
        // more gives badge_100.
        if (workoutsDone < 1) return "badge_0";
        else if (workoutsDone < 5) return "badge_1";
        else if (workoutsDone < 10) return "badge_5";
        else if (workoutsDone < 20) return "badge_10";
        else if (workoutsDone < 30) return "badge_20";
        else if (workoutsDone < 50) return "badge_30";
        else if (workoutsDone < 60) return "badge_50";
        else if (workoutsDone < 70) return "badge_60";
        else if (workoutsDone < 90) return "badge_70";
        else if (workoutsDone < 100) return "badge_90";
        else return "badge_100";
    }

    public static int getNext(int workoutDone) {
        // Returns the next milestone in this list above the count, e.g. 7 gives 10 and 55 gives
        // 70; at 100 or more it returns 0.
        if (workoutDone < 1) return 1;
        else if (workoutDone < 5) return 5;
        else if (workoutDone < 10) return 10;
        else if (workoutDone < 20) return 20;
        else if (workoutDone < 30) return 30;
        else if (workoutDone < 50) return 50;
        else if (workoutDone < 70) return 70;
        else if (workoutDone < 90) return 90;
        else if (workoutDone < 100) return 100;
        else return 0;

    }
}
