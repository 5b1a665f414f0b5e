/*
 * Wires the app's repositories and local data sources by hand. Each provider builds its
 * dependencies from the shared executors and the Room database, then hands them to the target
 * class's getInstance factory. The executors and database are created lazily on first use and
 * cached in static fields. Providers can be called in any order, because each one builds whatever
 * it needs on demand.
 */
package com.soldeto.spartan;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.soldeto.spartan.data.source.ExerciseRepository;
import com.soldeto.spartan.data.source.LogRepository;
import com.soldeto.spartan.data.source.PackageRepository;
import com.soldeto.spartan.data.source.PlanRepository;
import com.soldeto.spartan.data.source.AsyncWorkoutRepository;
import com.soldeto.spartan.data.source.local.AppDatabase;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource;
import com.soldeto.spartan.data.source.local.exercises.ExerciseLocalDataSource;
import com.soldeto.spartan.data.source.local.logs.AsyncLogLocalDataSource;
import com.soldeto.spartan.data.source.local.packages.PackageLocalDataSource;
import com.soldeto.spartan.data.source.local.plans.AsyncPlanLocalDataSource;
import com.soldeto.spartan.data.source.local.workouts.AsyncWorkoutLocalDataSource;
import com.soldeto.spartan.util.AppExecutors;

/** Builds the data classes for the Java screens; the database and executors are one per process. */
public class Injection {

    /**
     * Set by the first provideAppExecutors call and then reused, so every data source built here
     * gets this same instance.
     */
    private static AppExecutors sAppExecutors;

    private static AppDatabase sDatabase;

    /**
     * Synchronized so that two threads making the first call at the same moment cannot both see
     * null and create two instances.
     */
    public static synchronized AppExecutors provideAppExecutors() {
        if (sAppExecutors == null) sAppExecutors = new AppExecutors();
        return sAppExecutors;
    }

    public static synchronized AppDatabase provideDatabase(@NonNull Context context) {
        if (sDatabase == null) {
            // Built with the application context so the static field never keeps a short-lived
            // Context, such as an Activity, alive.
            sDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, AppDatabase.NAME).build();
        }
        return sDatabase;
    }

    public static AsyncLogLocalDataSource provideLogLocalDataSource(@NonNull Context context) {
        // If the database does not exist yet, provideDatabase creates it here, so no separate
        // setup call is needed first.
        return AsyncLogLocalDataSource.getInstance(provideAppExecutors(), provideDatabase(context).logDao());
    }

    public static LogRepository provideLogRepository(@NonNull Context context) {
        return LogRepository.getInstance(provideLogLocalDataSource(context));
    }

    public static ExerciseRepository provideExerciseRepository(@NonNull Context context) {
        AppDatabase database = provideDatabase(context);
        // The exercise and tag DAOs come from the same cached database, so both see one store.
        return ExerciseRepository.getInstance(ExerciseLocalDataSource.getInstance(provideAppExecutors(),
                database.exerciseDao(), database.tagDao()));
    }

    public static PackageLocalDataSource providePackageLocalDataSource(@NonNull Context context) {
        // Unlike the other sources, this one takes the whole database rather than single DAOs,
        // plus a new ContentLocalDataSource created on every call.
        return PackageLocalDataSource.getInstance(provideAppExecutors(), provideDatabase(context),
                new ContentLocalDataSource(context.getApplicationContext()));
    }

    public static PackageRepository providePackageRepository(@NonNull Context context) {
        return PackageRepository.getInstance(providePackageLocalDataSource(context));
    }

    public static SharedPrefManager provideSharedPrefManager(@NonNull Context context) {
        return SharedPrefManager.getInstance(context.getApplicationContext(), provideAppExecutors());
    }

    public static AsyncWorkoutRepository provideAsyncWorkoutRepository(@NonNull Context context) {
        AppDatabase database = provideDatabase(context);
        return AsyncWorkoutRepository.getInstance(AsyncWorkoutLocalDataSource.getInstance(provideAppExecutors(),
                database.workoutDao(), database.tagDao()));
    }

    public static PlanRepository providePlanRepository(@NonNull Context context) {
        AppDatabase database = provideDatabase(context);
        // The plan source also takes the preferences manager, which is built with the same shared
        // executors.
        return PlanRepository.getInstance(AsyncPlanLocalDataSource.getInstance(provideAppExecutors(),
                database.planDao(), database.tagDao(), provideSharedPrefManager(context)));
    }
}
