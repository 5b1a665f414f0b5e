/*
 * Hands out the app's two executors: one background thread for disk work and one that runs tasks
 * on the main thread.
 */
package com.soldeto.spartan.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Disk work runs on one thread, so it runs in the order it was handed in; results are posted to
 * the main thread.
 */
public class AppExecutors {

    private final Executor mDiskIO = Executors.newSingleThreadExecutor();

    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts to the main looper, so a task runs later even when handed in on the main thread.
     */
    private final Executor mMainThread = mMainThreadHandler::post;

    public Executor diskIO() {
        return mDiskIO;
    }

    public Executor mainThread() {
        return mMainThread;
    }
}
