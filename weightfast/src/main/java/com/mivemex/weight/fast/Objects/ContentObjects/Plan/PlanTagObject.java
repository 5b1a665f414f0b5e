/*
 * Immutable pairing of a tag id with a plan id, both fixed in the constructor and exposed only
 * through getters.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Plan;

public class PlanTagObject {

    private int tagUid;
    private int planUid;

    public PlanTagObject(int tagUid, int planUid) {
        this.tagUid = tagUid;
        this.planUid = planUid;
    }


    public int getTagUid() {
        return tagUid;
    }

    public int getPlanUid() {
        return planUid;
    }
}
