/*
 * Keeps the app's workout logs in the local database without touching it on the caller's thread.
 * Each read is posted to the disk executor, and its result goes back to a repository callback
 * posted to the main executor. Writes are fire-and-forget and have no callback. One instance is
 * shared through getInstance. addOldLog is the exception: it runs synchronously on whichever
 * thread calls it.
 */
package com.soldeto.spartan.data.source.local.logs;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.Log;
import com.soldeto.spartan.data.LogDetails;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.util.AppExecutors;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Logs in Room: reads and writes run on the disk thread, results come back on the main thread. */
public class AsyncLogLocalDataSource {

    /**
     * Declared volatile so that the double-checked getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile AsyncLogLocalDataSource INSTANCE;

    private final AppExecutors mAppExecutors;

    private final LogDao mLogDao;

    private AsyncLogLocalDataSource(@NonNull AppExecutors appExecutors, @NonNull LogDao logDao) {
        mAppExecutors = appExecutors;
        mLogDao = logDao;
    }

    /**
     * Later calls return the first instance and ignore their arguments, so the executors and DAO
     * passed first stay in use.
     */
    public static AsyncLogLocalDataSource getInstance(@NonNull AppExecutors appExecutors, @NonNull LogDao logDao) {
        if (INSTANCE == null) {
            synchronized (AsyncLogLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AsyncLogLocalDataSource(appExecutors, logDao);
                }
            }
        }
        return INSTANCE;
    }

    public void getLogs(@NonNull LogRepository.GetLogsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<LogDetails> logs = mLogDao.getLogs();
            // The list is read on the disk thread and only handed over, so the callback always
            // runs on the main thread.
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(logs));
        });
    }

    /** The logs of the day that starts at date (ms). */
    public void getLogs(long date, @NonNull LogRepository.GetDateLogsCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            // The query's bounds are strict, so date - 1 makes the start inclusive while the end
            // stays exclusive. For date = 0 this keeps logs dated 0 through 86,399,999.
            List<Log> logs = mLogDao.getDateLogs(date - 1, date + TimeUnit.DAYS.toMillis(1));
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(logs));
        });
    }

    public void addLog(Log log) {
        // There is no callback, so the caller is never told when the row is stored.
        mAppExecutors.diskIO().execute(() -> mLogDao.add(log));
    }

    /** Stores a log carried over from the old version; the caller is already on the disk thread. */
    public void addOldLog(Log log) {
        mLogDao.add(log);
    }
}
