/*
 * Holds a Room query result that pairs a Log row with extra columns. The caller can replace the
 * log, app id and custom flag after construction, but the name is fixed.
 */
package com.soldeto.spartan.data;

import androidx.room.Embedded;

// Log together with its name, app id and custom flag
public class LogDetails {
    /**
     * Room flattens the Log's fields into this result's columns, so the query must select them
     * alongside the other three values.
     */
    @Embedded
    private Log mLog;
    private long mAppId;
    /**
     * The name is final and has no setter, so it can only be given through the constructor.
     */
    private final String mName;
    private boolean mIsCustom;

    public LogDetails(Log log, long appId, String name, boolean isCustom) {
        mLog = log;
        mAppId = appId;
        mName = name;
        mIsCustom = isCustom;
    }

    public Log getLog() {
        return mLog;
    }

    public void setLog(Log log) {
        mLog = log;
    }

    public String getName() {
        return mName;
    }

    public boolean isCustom() {
        return mIsCustom;
    }

    public void setIsCustom(boolean isCustom) {
        mIsCustom = isCustom;
    }

    public long getAppId() {
        return mAppId;
    }

    public void setAppId(long appId) {
        mAppId = appId;
    }
}
