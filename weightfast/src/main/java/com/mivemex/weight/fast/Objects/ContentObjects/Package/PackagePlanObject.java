/*
 * Pairs a package id with a plan id, both fixed at construction; the constructor takes the package
 * id first and the plan id second.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Package;

public class PackagePlanObject {
    private int packageUid;
    private int planUid;

    public PackagePlanObject(int packageUid, int planUid) {
        this.packageUid = packageUid;
        this.planUid = planUid;
    }

    public int getPackageUid() {
        return packageUid;
    }

    public int getPlanUid() {
        return planUid;
    }
}
