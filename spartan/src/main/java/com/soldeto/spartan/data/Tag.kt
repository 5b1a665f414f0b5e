package com.soldeto.spartan.data

class Tag(var id: Long, var name: String)
{
    var isIsHardness: Boolean = false
    var isSelected: Boolean = false
    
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
