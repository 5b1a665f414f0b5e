/*
 * Declares an empty class with no fields or methods.
 */
package com.soldeto.spartan.view_nutrition_plan;

public class ViewNutritionPlanBinding {}
