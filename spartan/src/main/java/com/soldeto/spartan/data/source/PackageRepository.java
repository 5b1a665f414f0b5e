/*
 * Routes package queries and unlocks to a single PackageLocalDataSource, held by a lazily created
 * singleton. Every call is asynchronous: results and unlock completion come back through the
 * nested callback interfaces, never as return values.
 */
package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.source.local.packages.PackageLocalDataSource;

import java.util.List;

public class PackageRepository {

    /**
     * One shared instance per process, set on the first getInstance call.
     */
    private static PackageRepository INSTANCE = null;

    private final PackageLocalDataSource mPackageLocalDataSource;

    private PackageRepository(PackageLocalDataSource packageLocalDataSource) {
        mPackageLocalDataSource = packageLocalDataSource;
    }

    /**
     * Double-checked locking builds the instance once. The data source passed on any later call is
     * ignored, so the first caller decides which source every caller shares.
     */
    public static PackageRepository getInstance(PackageLocalDataSource packageLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (PackageRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PackageRepository(packageLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    public void getPackages(@NonNull GetPackagesCallback callback) {
        mPackageLocalDataSource.getPackages(callback);
    }

    public void getPackage(long id, @NonNull GetPackageCallback callback) {
        mPackageLocalDataSource.getPackage(id, callback);
    }

    public void unlockPackage(long id, @NonNull UnlockPackageCallback callback) {
        mPackageLocalDataSource.unlockPackage(id, callback);
    }

    /**
     * Unlocks by SKU strings instead of a row id, and reports completion through the same callback
     * type as unlockPackage.
     */
    public void unlockPackages(List<String> skus, @NonNull UnlockPackageCallback callback) {
        mPackageLocalDataSource.unlockPackages(skus, callback);
    }

    public interface GetPackagesCallback {
        void onSuccess(List<PackageItem> packageItems);
        void onError();
    }

    public interface GetPackageCallback {
        void onSuccess(PackageItem packageItem);
        void onError();
    }

    /**
     * Has only onUnlocked, so a failed unlock is never reported through it.
     */
    public interface UnlockPackageCallback {
        void onUnlocked();
    }
}
