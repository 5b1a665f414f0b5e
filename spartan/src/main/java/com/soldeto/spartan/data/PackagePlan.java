/*
 * Maps one row of the package_plans table, linking a package id to a plan id with a type string.
 * Every field is final and set only by the constructor, so changing a row means building a new
 * object.
 */
package com.soldeto.spartan.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "package_plans")
public class PackagePlan {
    /**
     * The id is a boxed Integer so it can be null, which tells Room to assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private final Integer mId;
    @ColumnInfo(name = "package")
    private final long mPackageId;
    @ColumnInfo(name = "plan")
    private final long mPlanId;
    /**
     * No column name is given here, so Room names this column after the field.
     */
    private final String mType;

    // Constructor
    public PackagePlan(Integer id,
                       long packageId,
                       long planId,
                       String type) {
        mId = id;
        mPackageId = packageId;
        mPlanId = planId;
        mType = type;
    }

    // Getters
    public Integer getId() { return mId; }
    public long getPackageId() { return mPackageId; }
    public long getPlanId() { return mPlanId; }
    public String getType() { return mType; }
}
