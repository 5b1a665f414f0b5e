package com.soldeto.spartan.data;

/**
 * Links a package to a plan; every field is final, so an instance never changes after
 * construction.
 */
public class PackagePlan {
    /**
     * The id is boxed, so it may be null, unlike the two long ids.
     */
    private final Integer mId;
    private final long mPackageId;
    private final long mPlanId;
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
