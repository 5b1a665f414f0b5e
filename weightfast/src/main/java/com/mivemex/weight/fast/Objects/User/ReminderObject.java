/*
 * Holds one reminder: an id, a time value and an on/off flag for each weekday. getDay and setDay
 * map Calendar day numbers onto the seven flags, so callers can loop over days 1 to 7 without
 * naming each field. After construction only the time and the day flags can change; the id has no
 * setter.
 */
package com.mivemex.weight.fast.Objects.User;

import java.util.Calendar;

public class ReminderObject {

    private int mId;
    /**
     * Seven separate flags, one per weekday, reached by day number only through getDay and setDay.
     */
    private boolean mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday;
    private long mTime;


    /**
     * Day arguments run Monday first to Sunday last, unlike Calendar numbering, where Sunday is 1,
     * so a caller passing days in Calendar order would shift every flag by one.
     */
    public ReminderObject(int id,
                          long time,
                          boolean monday,
                          boolean tuesday,
                          boolean wednesday,
                          boolean thursday,
                          boolean friday,
                          boolean saturday,
                          boolean sunday) {
        this.mId = id;
        this.mTime = time;
        this.mMonday = monday;
        this.mTuesday = tuesday;
        this.mWednesday = wednesday;
        this.mThursday = thursday;
        this.mFriday = friday;
        this.mSaturday = saturday;
        this.mSunday = sunday;
    }


    public int getId() {
        return mId;
    }


    public long getTime() {
        return mTime;
    }

    /**
     * Replaces the time only; the day flags stay as they were.
     */
    public void setTime(long time) {
        mTime = time;
    }

    /**
     * Day numbers follow java.util.Calendar's DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
     * Any other number reads as false.
     */
    public boolean getDay(int dayNumber) {
        switch (dayNumber) {
            // For example, getDay(1) returns mSunday and getDay(2) returns mMonday.
            case Calendar.SUNDAY:
                return mSunday;
            case Calendar.MONDAY:
                return mMonday;
            case Calendar.TUESDAY:
                return mTuesday;
            case Calendar.WEDNESDAY:
                return mWednesday;
            case Calendar.THURSDAY:
                return mThursday;
            case Calendar.FRIDAY:
                return mFriday;
            case Calendar.SATURDAY:
                return mSaturday;
            default:
                return false;
        }
    }

    /**
     * Uses the same 1 = Sunday to 7 = Saturday numbering. Numbers outside 1 to 7 are ignored.
     */
    public void setDay (int dayNumber, boolean isActive) {
        switch (dayNumber) {
            case Calendar.SUNDAY:
                mSunday = isActive;
                break;
            case Calendar.MONDAY:
                mMonday = isActive;
                break;
            case Calendar.TUESDAY:
                mTuesday = isActive;
                break;
            case Calendar.WEDNESDAY:
                mWednesday = isActive;
                break;
            case Calendar.THURSDAY:
                mThursday = isActive;
                break;
            case Calendar.FRIDAY:
                mFriday = isActive;
                break;
            case Calendar.SATURDAY:
                mSaturday = isActive;
                break;
        }
    }
}
