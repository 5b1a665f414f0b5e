/*
 * Holds a repeating reminder time and the weekdays it applies to. Hours and minutes are stored as
 * given with no range check, and each of the seven day flags is set separately. The id is fixed at
 * construction and has no setter, so a new reminder keeps a null id. Getters and setters only read
 * and write the fields and have no other effects.
 */
package com.soldeto.spartan.data;

public class Reminder {
    /**
     * Boxed so it can be null for a reminder not yet given an id.
     */
    private final Integer mId;
    /**
     * Together with mMinutes this gives the time of day; no bounds are enforced, so callers must
     * keep values in range themselves.
     */
    private int mHours;
    private int mMinutes;
    /**
     * One flag per weekday; true means the reminder applies on that day.
     */
    private boolean mMonday;
    private boolean mTuesday;
    private boolean mWednesday;
    private boolean mThursday;
    private boolean mFriday;
    private boolean mSaturday;
    private boolean mSunday;

    /**
     * Full constructor for rebuilding a stored reminder; the day arguments run Monday to Sunday,
     * in the same order as the fields.
     */
    public Reminder(Integer id,int hours, int minutes, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        mId = id;
        mHours = hours;
        mMinutes = minutes;
        mMonday = monday;
        mTuesday = tuesday;
        mWednesday = wednesday;
        mThursday = thursday;
        mFriday = friday;
        mSaturday = saturday;
        mSunday = sunday;
    }

    /**
     * Shortcut for a new reminder with no id that repeats on every day; for example, Reminder(7,
     * 30) sets 7 hours and 30 minutes, with all seven flags set to true.
     */
    public Reminder(int hours, int minutes) {
        mId = null;
        mHours = hours;
        mMinutes = minutes;
        mMonday = true;
        mTuesday = true;
        mWednesday = true;
        mThursday = true;
        mFriday = true;
        mSaturday = true;
        mSunday = true;
    }

    // Getters
    public Integer getId() {
        return mId;
    }

    public int getHours() {
        return mHours;
    }

    public int getMinutes() {
        return mMinutes;
    }

    public boolean getMonday() {
        return mMonday;
    }

    public boolean getTuesday() {
        return mTuesday;
    }

    public boolean getWednesday() {
        return mWednesday;
    }

    public boolean getThursday() {
        return mThursday;
    }

    public boolean getFriday() {
        return mFriday;
    }

    public boolean getSaturday() {
        return mSaturday;
    }

    public boolean getSunday() {
        return mSunday;
    }

    // Setters
    public void setHours(int hours) {
        mHours = hours;
    }

    public void setMinutes(int minutes) {
        mMinutes = minutes;
    }

    public void setMonday(boolean monday) {
        mMonday = monday;
    }

    public void setTuesday(boolean tuesday) {
        mTuesday = tuesday;
    }

    public void setWednesday(boolean wednesday) {
        mWednesday = wednesday;
    }

    public void setThursday(boolean thursday) {
        mThursday = thursday;
    }

    public void setFriday(boolean friday) {
        mFriday = friday;
    }

    public void setSaturday(boolean saturday) {
        mSaturday = saturday;
    }

    public void setSunday(boolean sunday) {
        mSunday = sunday;
    }
}
