package com.soldeto.spartan.data

/**
 * As a data class, equality compares all four fields, including id.
 */
data class WeightLog(
    val id: Long,
    var appId: Long,
    val weight: Double,
    val date: Long
)
