/*
 * Workout is the Room entity for the workouts table: only its constructor properties are columns,
 * while the @Ignore fields are not stored, so every loaded row starts with those at their defaults
 * (null lists, inPackageId 0). The two string helpers read the ignored tags and equipment lists,
 * so those must be set before either helper is called.
 */
package com.soldeto.spartan.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "workouts")
class Workout(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var appId: Long = 0,
    var name: String = "",
    var description: String = "",
    var duration: Long = 0,
    var custom: Boolean = false,
    var purchased: Boolean = false,
    var kind: String? = null
) {

    companion object {
        const val TYPE = "workout"
        const val TYPE_EQUIPMENT = "workout_equipment"
    }

    @Ignore var inPackageId : Long = 0L
    @Ignore var warmUp : List<Any>? = null
    @Ignore var rounds: MutableList<MutableList<Any>>? = null
    @Deprecated("Use Rounds instead")
    @Ignore var exercises: MutableList<MutableList<WorkoutExercise>>? = null
    @Ignore var stretching: MutableList<WorkoutExercise>? = null
    @Ignore var tags: List<Tag>? = null
    @Ignore var equipment: List<Tag>? = null

    /**
     * Joins equipment names with ", "; throws if equipment is null, returns "" when empty.
     */
    fun getEquipmentString() : String {
        var equipmentString = ""
        // The isEmpty guard is needed because trimming two characters from "" would throw
        // StringIndexOutOfBoundsException.
        if (!equipment!!.isEmpty()) {
            for (item in equipment!!) {
                equipmentString += item.name + ", "
            }
            // Drops the trailing ", ": [Bar, Rings] gives "Bar, Rings".
            equipmentString = equipmentString.substring(0, equipmentString.length - 2)
        }
        return equipmentString
    }

    /**
     * Joins tag names with ", ", so [Core, HIIT] gives "Core, HIIT".
     */
    fun getTagsString() : String {
        var tagsString = ""
        // Same rules as getEquipmentString: tags must be non-null.
        if (!tags!!.isEmpty()) {
            for (item in tags!!) {
                tagsString += item.name + ", "
            }
            tagsString = tagsString.substring(0, tagsString.length - 2)
        }
        return tagsString
    }
}
