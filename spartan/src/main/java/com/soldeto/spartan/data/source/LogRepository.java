/*
 * Forwards log reads and writes to a single AsyncLogLocalDataSource held by a process-wide
 * singleton. Reads return nothing directly. Results come back through GetLogsCallback or
 * GetDateLogsCallback, whenever the data source chooses to call them. Writes give no result:
 * addLog and addOldLog return nothing and take no callback.
 */
package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Log;
import com.soldeto.spartan.data.LogDetails;
import com.soldeto.spartan.data.source.local.logs.AsyncLogLocalDataSource;

import java.util.List;

public class LogRepository {
    /**
     * One shared instance per process, created lazily by getInstance.
     */
    private static LogRepository INSTANCE = null;
    /**
     * Set once in the constructor, and every method delegates to it, so the first getInstance call
     * must pass a non-null source.
     */
    private AsyncLogLocalDataSource mLogLocalDataSource;

    private LogRepository(AsyncLogLocalDataSource logLocalDataSource) {
        mLogLocalDataSource = logLocalDataSource;
    }

    /**
     * Only the first call's data source is kept; arguments passed on later calls are ignored.
     */
    public static LogRepository getInstance(AsyncLogLocalDataSource logLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (LogRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogRepository(logLocalDataSource);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Passes the callback straight through, so the data source decides which of onSuccess or
     * onError fires and on which thread.
     */
    public void getLogs(@NonNull GetLogsCallback callback) {
        mLogLocalDataSource.getLogs(callback);
    }

    /**
     * Calls the date overload of getLogs and delivers plain Log items rather than LogDetails.
     */
    public void getDateLogs(long date, GetDateLogsCallback callback) {
        mLogLocalDataSource.getLogs(date, callback);
    }

    /**
     * Neither write reports back, so a caller cannot tell when the row is stored or whether
     * storing failed.
     */
    public void addLog(Log log) { mLogLocalDataSource.addLog(log); }

    public void addOldLog(Log log) { mLogLocalDataSource.addOldLog(log); }

    /**
     * Reports the full list as LogDetails, which pairs each Log with extra fields from the query.
     */
    public interface GetLogsCallback {
        void onSuccess(List<LogDetails> logDetailsList);
        void onError();
    }

    /**
     * Used only by the date query; the unfiltered query reports through GetLogsCallback.
     */
    public interface GetDateLogsCallback {
        void onSuccess(List<Log> logList);
        void onError();
    }
}
