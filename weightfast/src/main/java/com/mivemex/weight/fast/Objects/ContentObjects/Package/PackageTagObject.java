/*
 * Pairs a tag id with a package id, fixed at construction; the constructor takes the tag id first,
 * unlike PackagePlanObject.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Package;

public class PackageTagObject {
    private int tagUid;
    private int packageUid;

    public PackageTagObject(int tagUid, int packageUid) {
        this.tagUid = tagUid;
        this.packageUid = packageUid;
    }

    public int getTagUid() {
        return tagUid;
    }

    public int getPackageUid() {
        return packageUid;
    }
}
