/*
 * Stores content packages in the "package" table and keeps their tag and plan links in step with
 * them. insert adds or updates the package row and then replaces its package_tag and package_plan
 * rows through PackageTagMethods and PackagePlanMethods. The read methods rebuild PackageObjects
 * and attach tags through TagMethods. The two unlock methods mark packages purchased and then pass
 * each package uid to PackagePlanMethods.unlock, so the plans inside a bought package are unlocked
 * as well.
 */
package com.mivemex.weight.fast.data.Methods.Packages;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.data.Methods.TagMethods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PackageMethods extends DatabaseMethods {

    /**
     * Tags are read through the generic TagMethods lookup, given the link table name, its tag
     * column and its package column.
     */
    private TagMethods tagMethods;
    private PackageTagMethods mPackageTagMethods;
    private PackagePlanMethods mPackagePlanMethods;

    public PackageMethods(DBHelper dbHelper, TagMethods tagMethods, PackagePlanMethods packagePlanMethods,
                          PackageTagMethods packageTagMethods) {
        super(dbHelper);
        this.tagMethods = tagMethods;
        mPackagePlanMethods = packagePlanMethods;
        mPackageTagMethods = packageTagMethods;
    }

    /**
     * tagArray and planArray must hold integer uids. If an entry is not an integer, the
     * JSONException is thrown after the package row and any earlier links have already been
     * written.
     */
    public void insert(PackageObject packageObject, JSONArray tagArray, JSONArray planArray) throws JSONException{
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
            cv.put("uid", packageObject.getUid());
            cv.put("name", packageObject.getName());
            cv.put("image_url", packageObject.getImageUrl());
            cv.put("description", packageObject.getDescription());
            cv.put("sku", packageObject.getSku());
            cv.put("raw_name", packageObject.getRawName());
            // is_purchased is put only when the row is new. On the update path the column is left
            // out, so updating an existing package never resets a purchase recorded by unlock.
            if (!existsUID("package", "uid", packageObject.getUid())) {
                cv.put("is_purchased", packageObject.isPurchased() ? 1 : 0);
                db.insert("package", null, cv);
            } else {
                db.update("package", cv, "uid = " + packageObject.getUid(), null);
            }
        // Tags and plans are replaced on both paths, so the arrays given here become the package's
        // full set of links.
        mPackageTagMethods.insert(packageObject.getUid(), tagArray);
        mPackagePlanMethods.insert(packageObject.getUid(), planArray);
    }

    public ArrayList<PackageObject> getPackages() {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Only packages not yet purchased are listed, so a package drops out of this list once
        // unlock has run for it.
        String sql = "SELECT * FROM package WHERE is_purchased = 0";
        Cursor c = db.rawQuery(sql, null);
        ArrayList<PackageObject> packages = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                // is_purchased maps 1 to true and any other value to false, although the WHERE
                // clause means it is always false here. The uid column is read again to look up
                // this package's rows in package_tag.
                PackageObject packageObject = new PackageObject.Builder(c.getInt(c.getColumnIndex("uid")),
                        c.getString(c.getColumnIndex("name")),
                        c.getString(c.getColumnIndex("image_url")),
                        c.getString(c.getColumnIndex("description")),
                        c.getString(c.getColumnIndex("sku")),
                        c.getInt(c.getColumnIndex("is_purchased")) == 1,
                        c.getString(c.getColumnIndex("raw_name")))
                        .setArrayTags(tagMethods.getTags("package_tag", "tag_uid", "package_uid", c.getInt(c.getColumnIndex("uid"))))
                        .build();
                packages.add(packageObject);
            } while (c.moveToNext());
        }
        c.close();
        return packages;
    }

    public PackageObject getPackage(int packageUid) {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // There is no purchase filter here, so purchased packages are found as well; the method
        // returns null when no row has this uid.
        String querySql = "SELECT * FROM package WHERE uid = " + packageUid;
        PackageObject packageObject = null;
        Cursor c = db.rawQuery(querySql, null);
        if (c.moveToFirst()) {
            packageObject = new PackageObject.Builder(
                    c.getInt(c.getColumnIndex("uid")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("image_url")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("sku")),
                    c.getInt(c.getColumnIndex("is_purchased")) == 1,
                    c.getString(c.getColumnIndex("raw_name")))
                    .setArrayTags(tagMethods.getTags("package_tag", "tag_uid", "package_uid", c.getInt(c.getColumnIndex("uid"))))
                    .build();
        }
        c.close();
        return packageObject;
    }

    public List<String> getSkus() {
        final SQLiteDatabase db = mDbHelper.getReadableDatabase();
        List<String> skus = new ArrayList<>();
        // This is the same filter as getPackages, so the SKUs are those of the packages that list
        // returns.
        String sql = "SELECT sku FROM package WHERE is_purchased = 0";
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            do {
                skus.add(c.getString(c.getColumnIndex("sku")));
            } while (c.moveToNext());
        }
        c.close();
        return skus;
    }

    /*
    * Sets to is_purchased = true product and all the plans for it
    * @param sku is the string value of the product
    * */
    public void unlock(String sku) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_purchased", 1);
        // String.valueOf on a null sku yields the text "null", so a null sku only matches packages
        // whose sku is that text.
        String[] skuArgs = new String[]{String.valueOf(sku)};
        // The update runs before the lookup, and both use the same argument. Every package sharing
        // the sku is marked purchased, and each one's plans are then unlocked in the loop; an
        // unknown sku updates no row and the loop never runs.
        db.update("package", cv, "sku = ?", skuArgs);
        String querySql = "SELECT uid FROM package WHERE sku = ?";
        Cursor c = db.rawQuery(querySql, skuArgs);
        if (c.moveToFirst()) {
            do {
                int packageuid = c.getInt(c.getColumnIndex("uid"));
                mPackagePlanMethods.unlock(packageuid);
            } while (c.moveToNext());
        }
        c.close();
    }

    public void unlock(int uid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("is_purchased", 1);
        // The uid is known here, so no lookup is needed; an unknown uid updates nothing and finds
        // no plans to unlock.
        db.update("package", cv, "uid = " + uid, null);
        mPackagePlanMethods.unlock(uid);
    }

}
