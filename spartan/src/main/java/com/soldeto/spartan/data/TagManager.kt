/*
 * Room row in tag_manager linking a tagId to an entityId, stored in column "entity", of a given
 * type.
 */
package com.soldeto.spartan.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tag_manager")
class TagManager(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val type: String,
    @ColumnInfo(name = "entity") var entityId: Long,
    val tagId: Long
) {
}
