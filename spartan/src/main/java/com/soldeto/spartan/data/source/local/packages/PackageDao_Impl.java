/*
 * Implements PackageDao on top of Rows. Inserts map a PackageItem or PackagePlan onto named
 * columns. Reads run the interface's SQL with ? placeholders, bound in argument order, and
 * single-row reads go through Rows.first. isPurchased turns the stored integer flag into a
 * boolean. Nothing switches threads; PackageLocalDataSource calls these from the disk executor.
 */
package com.soldeto.spartan.data.source.local.packages;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.PackagePlan;
import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of PackageDao (see AppDatabase_Impl). */
public final class PackageDao_Impl implements PackageDao {
    private final RoomDatabase __db;

    public PackageDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void insert(PackageItem item) {
        ContentValues v = new ContentValues();
        v.put("id", item.getId());
        v.put("rawName", item.getRawName());
        v.put("name", item.getName());
        v.put("description", item.getDescription());
        v.put("imageUrl", item.getImageUrl());
        v.put("sku", item.getSku());
        v.put("purchased", item.isPurchased());
        Rows.insert(__db, "packages", v);
    }

    @Override
    public List<PackageItem> getAllPackages() {
        return Rows.list(__db, "SELECT * FROM packages", Rows::packageItem);
    }

    @Override
    public PackageItem getPackage(long id) {
        // PackageLocalDataSource.getPackage turns a null result here into onError.
        return Rows.first(__db, "SELECT * FROM packages WHERE packages.id = ?", Rows::packageItem, id);
    }

    @Override
    public boolean isPurchased(long id) {
        // Any non-zero value counts as purchased. A null from Rows.first becomes false on the next
        // line, which is how a package that is not stored yet reads as not purchased.
        Boolean purchased = Rows.first(__db, "SELECT purchased FROM packages WHERE packages.id = ?", c -> c.getInt(0) != 0, id);
        return purchased != null && purchased;
    }

    @Override
    public void unlock(long id) {
        // Touches only the packages row; PackageLocalDataSource.unlock handles the plans and
        // workouts.
        Rows.exec(__db, "UPDATE packages SET purchased = 1 WHERE id = ?", id);
    }

    @Override
    public void clearTags(long id) {
        Rows.exec(__db, "DELETE FROM tag_manager WHERE tag_manager.type = 'package' AND tag_manager.entity = ?", id);
    }

    @Override
    public void clearPlans(long id) {
        Rows.exec(__db, "DELETE FROM package_plans WHERE package_plans.package = ?", id);
    }

    @Override
    public void insertPlans(List<? extends PackagePlan> plans) {
        // Inserts one row per link in list order, so an empty list writes nothing.
        for (PackagePlan plan : plans) {
            ContentValues v = new ContentValues();
            v.put("id", plan.getId());
            v.put("package", plan.getPackageId());
            v.put("plan", plan.getPlanId());
            v.put("type", plan.getType());
            Rows.insert(__db, "package_plans", v);
        }
    }

    @Override
    public List<Plan> getPackagePlans(long id) {
        // A plan must match the link on both appId and type, so a training plan and a nutrition
        // plan that share an appId are kept apart.
        return Rows.list(__db, "SELECT plans.* FROM plans JOIN package_plans ON plans.appId = package_plans.plan AND plans.type = package_plans.type WHERE package_plans.package = ?", Rows::plan, id);
    }
}
