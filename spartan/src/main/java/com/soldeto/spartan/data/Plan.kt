/*
 * Room entity for the plans table, with autoId stored in column id and isPurchased in column
 * purchased. The @Ignore fields hold tags, workouts, nutrition text and day state that Room does
 * not store, so they start null or at their defaults.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "plans")
data class Plan(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var autoId: Long = 0, val appId: Long, val rawName: String = "",
                val type: String = "", val name: String = "", val description: String = "",
                val imageUrl: String = "", @ColumnInfo(name = "purchased") var isPurchased: Boolean = false,
                var kind: String? = "")
{
    companion object {
    const val TYPE = "plan"
    const val TYPE_TRAINING = "training"
    const val TYPE_NUTRITION = "nutrition"
}

    @Ignore var nutritionPlan: String? = null
    @Ignore var tags: List<Tag>? = null
    @Ignore var trainingPlan: List<Workout>? = null
    @Ignore var totalWorkouts: Int = 0
    @Ignore var activeDay: Int = -1
    @Ignore var inPackageId: Long = 0
    
    val isCustom: Boolean
    get()
    {
        return kind == "custom"
    }
    
    /**
     * @return {@code String} Comma-separated string of plan tag names
     */
    fun getTagsString(): String
    {
        var tagsString = ""
    
        // tags must be set before this call, since tags!! throws when it is null.
        if (tags!!.isNotEmpty())
        {
            for (tag in tags!!)
            {
                tagsString += tag.name + ", "
            }
        
            // Cuts the trailing ", " after the last name: tags A and B build "A, B, ", which
            // becomes "A, B"; an empty list returns "" untouched.
            tagsString = tagsString.substring(0, tagsString.length - 2)
        }
    
        return tagsString
    }
    
}
