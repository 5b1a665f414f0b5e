/*
 * Turns a completed-workout count into display strings using a Context's string resources and the
 * Badge class.
 */
package com.mivemex.weight.fast.Objects.User;

import android.content.Context;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Badge;

public class BadgeObject {

    private int workoutsDone;
    private Context mContext;

    public BadgeObject(int workoutsDone, Context mContext) {
        this.workoutsDone = workoutsDone;
        this.mContext = mContext;
    }

    public int getWorkoutsDone() {
        return workoutsDone;
    }

    /**
     * A count of exactly 1 uses the singular string. Any other count, including 0, is formatted
     * into the plural template.
     */
    public String getWorkoutsDoneString() {
        return workoutsDone==1?mContext.getString(R.string.badge_totalWorkoutsDone_single):String.format(mContext.getString(R.string.badge_totalWorkoutsDone), "" + workoutsDone);
    }

    /**
     * When Badge.getNext returns 0 the result is an empty string. Otherwise that value fills the
     * nextBadge template.
     */
    public String getNextBage () {
        return Badge.getNext(workoutsDone)!=0 ? String.format(mContext.getString(R.string.badge_nextBadge), "" + Badge.getNext(workoutsDone)):"";
    }
}
