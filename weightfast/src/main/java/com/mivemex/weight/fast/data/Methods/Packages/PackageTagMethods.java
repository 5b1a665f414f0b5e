/*
 * Keeps the package_tag link table, which ties tag uids to a package, and reads a package's tags
 * back through the shared TagMethods lookup.
 */
package com.mivemex.weight.fast.data.Methods.Packages;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.data.Methods.TagMethods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PackageTagMethods extends DatabaseMethods {

    private TagMethods tagMethods;

    public PackageTagMethods(DBHelper dbHelper, TagMethods tagMethods) {
        super(dbHelper);
        this.tagMethods = tagMethods;
    }

    public void insert(int packageUid, JSONArray arrayTags) throws JSONException{
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        //Delete all of the previous tags of the package before inserting the new ones
        db.delete("package_tag", "package_uid = " + String.valueOf(packageUid), null);
        // Each entry is read with getInt, so a non-integer entry throws JSONException after the
        // delete. An empty array leaves the package with no tags.
        for (int ix = 0; ix < arrayTags.length(); ix++) {
            ContentValues cv = new ContentValues();
            cv.put("tag_uid", arrayTags.getInt(ix));
            cv.put("package_uid", packageUid);
            db.insert("package_tag", null, cv);
        }
    }

    public ArrayList<TagObject> getTags(int packageUid) {
        // This is the same lookup PackageMethods uses, naming tag_uid as the linked column and
        // package_uid as the filter column.
        return tagMethods.getTags("package_tag", "tag_uid", "package_uid", packageUid);
    }

}
