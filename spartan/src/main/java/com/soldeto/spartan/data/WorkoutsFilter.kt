/*
 * Plain data holder of two boolean filter flags; it is not a Room entity.
 */
package com.soldeto.spartan.data

data class WorkoutsFilter(
    var noEquipment: Boolean,
    var shortWorkouts: Boolean
)
