/*
 * Room row in weight_logs holding one weight and its date; the caller supplies id.
 */
package com.soldeto.spartan.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weight_logs")
data class WeightLog(
    @PrimaryKey val id: Long,
    var appId: Long,
    val weight: Double,
    val date: Long
)
