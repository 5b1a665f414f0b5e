/*
 * Maps rows of the Room table tags to an id and a name; equals compares ids only, so a Tag matches
 * another Tag or a Long with the same id, e.g. a Tag with id 5 equals 5L.
 */
package com.soldeto.spartan.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "tags")
class Tag(@PrimaryKey var id: Long, var name: String)
{
    var isIsHardness: Boolean = false
    /**
     * Not stored by Room.
     */
    @Ignore var isSelected: Boolean = false
    
    /**
     * Only id is compared. A Long equal to id also counts as equal.
     */
    override fun equals(other: Any?): Boolean
    {
        if (other is Tag)
        {
            if (id != other.id)
            {
                return false
            }
        }
        else if (other is Long)
        {
            if (id != other)
            {
                return false
            }
        }
        else
            return false
        
        return true
    }
}
