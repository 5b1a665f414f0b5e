package com.soldeto.spartan.data

data class PlanNutrition(val id: Int?, val planId: Long = 0, val text: String? = null)
{
    companion object
    {
        // Same value as Plan.TYPE_NUTRITION.
        const val TYPE = "nutrition"
    }
}
