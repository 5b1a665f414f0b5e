/*
 * Immutable holder pairing a plan id with a text value, both set once in the constructor and only
 * read back.
 */
package com.mivemex.weight.fast.Objects.ContentObjects.Plan;

public class NutritionPlanObject {

    private int planUId;
    private String text;

    public NutritionPlanObject(int planUId, String text) {
        this.planUId = planUId;
        this.text = text;
    }

    public int getPlanUId() {
        return planUId;
    }

    public String getText() {
        return text;
    }
}
