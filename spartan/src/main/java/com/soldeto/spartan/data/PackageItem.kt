/*
 * Describes a stored row of the Room table "packages", whose purchased column backs the mutable
 * isPurchased flag, while tags and plans are held in memory only.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "packages")
class PackageItem(@PrimaryKey val id: Long, val rawName: String, val name: String, val description: String,
                  val imageUrl: String, val sku: String, @ColumnInfo(name = "purchased") var isPurchased: Boolean)
{
    companion object {
    const val TYPE = "package"

    /**
     * Candidate values for the sku field.
     */
    const val SKU_PRO = "pro"
    const val SKU_FREE = "free"
    }
    
    /**
     * tags and plans are not constructor parameters and stay null until assigned.
     */
    @Ignore var tags: List<Tag>? = null
    @Ignore var plans: List<Plan>? = null
}
