/*
 * Serves stored packages to the UI and unlocks the ones that were bought. Reads and unlocks are
 * posted to the disk executor, and their callbacks to the main executor. setupKind hands its work
 * to ContentLocalDataSource on the same disk executor. A package is returned with its plans, each
 * plan carrying its tags. Unlocking walks the package, then its plans, then each plan's workouts,
 * using the package, plan and workout DAOs of one AppDatabase.
 */
package com.soldeto.spartan.data.source.local.packages;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.Workout;
import com.soldeto.spartan.data.source.PackageRepository;
import com.soldeto.spartan.data.source.local.AppDatabase;
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource;
import com.soldeto.spartan.util.AppExecutors;

import java.util.List;

/** Packages in Room; work runs on the disk thread, results come back on the main thread. */
public class PackageLocalDataSource {

    /**
     * Declared volatile so that the double-checked getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile PackageLocalDataSource INSTANCE;

    private final AppExecutors mAppExecutors;

    private final AppDatabase mDatabase;

    private final ContentLocalDataSource mContentLocalDataSource;

    private PackageLocalDataSource(AppExecutors appExecutors, AppDatabase database,
                                   ContentLocalDataSource contentLocalDataSource) {
        mAppExecutors = appExecutors;
        mDatabase = database;
        mContentLocalDataSource = contentLocalDataSource;
    }

    /**
     * Later calls return the first instance and ignore their arguments.
     */
    public static PackageLocalDataSource getInstance(@NonNull AppExecutors appExecutors, @NonNull AppDatabase database,
                                                     @NonNull ContentLocalDataSource contentLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (PackageLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PackageLocalDataSource(appExecutors, database, contentLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /** Derives the free/pro/premium kind of the plans and workouts from their packages. */
    public void setupKind() {
        // There is no callback, so a caller cannot tell when the kinds are ready.
        mAppExecutors.diskIO().execute(mContentLocalDataSource::setupKind);
    }

    public void getPackages(@NonNull PackageRepository.GetPackagesCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            List<PackageItem> packages = mDatabase.packageDao().getAllPackages();
            mAppExecutors.mainThread().execute(() -> callback.onSuccess(packages));
        });
    }

    public void getPackage(long id, @NonNull PackageRepository.GetPackageCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            PackageItem packageItem = mDatabase.packageDao().getPackage(id);
            // Plans are loaded only when the package exists; a missing package skips this block
            // and ends in onError.
            if (packageItem != null) {
                List<Plan> plans = mDatabase.packageDao().getPackagePlans(id);
                // the plan cards show the plans' tags
                for (Plan plan : plans) plan.setTags(mDatabase.tagDao().getTags(Plan.TYPE, plan.getAutoId()));
                packageItem.setPlans(plans);
            }
            mAppExecutors.mainThread().execute(() -> {
                // Exactly one of the two callbacks runs, on the main thread.
                if (packageItem != null) callback.onSuccess(packageItem); else callback.onError();
            });
        });
    }

    /** Unlocks a bought package with its plans and their workouts, as the content import does. */
    private void unlock(long id) {
        // Runs in order: the package flag, then each plan by its autoId, then that plan's
        // workouts. A plan found in two packages is simply unlocked again.
        mDatabase.packageDao().unlock(id);
        for (Plan plan : mDatabase.packageDao().getPackagePlans(id)) {
            mDatabase.planDao().unlock(plan.getAutoId());
            for (Workout workout : mDatabase.planDao().getPlanWorkouts(plan.getAutoId())) {
                mDatabase.workoutDao().unlock(workout.getId());
            }
        }
    }

    public void unlockPackage(long id, @NonNull PackageRepository.UnlockPackageCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            unlock(id);
            // onUnlocked runs only after every write in unlock has returned.
            mAppExecutors.mainThread().execute(callback::onUnlocked);
        });
    }

    /** Unlocks the packages whose sku is owned. */
    public void unlockPackages(List<String> skus, @NonNull PackageRepository.UnlockPackageCallback callback) {
        mAppExecutors.diskIO().execute(() -> {
            for (PackageItem packageItem : mDatabase.packageDao().getAllPackages()) {
                // Skus are matched by exact string equality. Packages with no owned sku are left
                // as they are, so nothing is ever relocked, and onUnlocked still runs when no sku
                // matches.
                if (skus.contains(packageItem.getSku())) unlock(packageItem.getId());
            }
            mAppExecutors.mainThread().execute(callback::onUnlocked);
        });
    }
}
