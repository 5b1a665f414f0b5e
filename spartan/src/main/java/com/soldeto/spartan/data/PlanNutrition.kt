/*
 * Stores a plan's nutrition text in the Room table plan_nutrition, with planId under column appId
 * and text under column nutrition; a null id lets Room generate the key.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plan_nutrition")
data class PlanNutrition(@PrimaryKey(autoGenerate = true) val id: Int?,
                         @ColumnInfo(name = "appId") val planId: Long = 0,
                         @ColumnInfo(name = "nutrition") val text: String? = null)
{
    companion object
    {
        // Same value as Plan.TYPE_NUTRITION.
        const val TYPE = "nutrition"
    }
}
