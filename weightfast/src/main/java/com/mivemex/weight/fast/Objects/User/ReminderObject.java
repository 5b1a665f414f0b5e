package com.mivemex.weight.fast.Objects.User;

public class ReminderObject {

    private int mId;
    private boolean mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday;
    private long mTime;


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

    public void setTime(long time) {
        mTime = time;
    }

    /**
     * Day numbers follow java.util.Calendar's DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
     * Any other number reads as false.
     */
    public boolean getDay(int dayNumber) {
        switch (dayNumber) {
            case 1:
                return mSunday;
            case 2:
                return mMonday;
            case 3:
                return mTuesday;
            case 4:
                return mWednesday;
            case 5:
                return mThursday;
            case 6:
                return mFriday;
            case 7:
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
            case 1:
                mSunday = isActive;
                break;
            case 2:
                mMonday = isActive;
                break;
            case 3:
                mTuesday = isActive;
                break;
            case 4:
                mWednesday = isActive;
                break;
            case 5:
                mThursday = isActive;
                break;
            case 6:
                mFriday = isActive;
                break;
            case 7:
                mSaturday = isActive;
                break;
        }
    }
}
