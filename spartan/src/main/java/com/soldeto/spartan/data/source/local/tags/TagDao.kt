/*
 * Room access to tags, grouped by a type string, and to the tag_manager rows that link tags to
 * entities; writes are insert-or-replace.
 */
package com.soldeto.spartan.data.source.local.tags

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldeto.spartan.data.Tag
import com.soldeto.spartan.data.TagManager

@Dao
interface TagDao {

    @Query("SELECT * FROM tags WHERE type = :type")
    fun get(type: String): List<Tag>

    /**
     * Matches tags.entity directly, unlike getTags, which goes through tag_manager.
     */
    @Query("SELECT * FROM tags WHERE type = :type AND entity = :entityId")
    fun get(type: String, entityId: Long): List<Tag>

    /** The tags linked to one entity through tag_manager. */
    @Query("SELECT tags.* FROM tags JOIN tag_manager ON tags.id = tag_manager.tagId WHERE tag_manager.type = :type AND tag_manager.entity = :entityId")
    fun getTags(type: String, entityId: Long): List<Tag>

    /** The hardness tags (Easy, Medium, Hard): their ids are the exercises' labels. */
    @Query("SELECT * FROM tags WHERE isIsHardness = 1")
    fun getHardnessTags(): List<Tag>

    @Query("SELECT * FROM tag_manager WHERE type = :type")
    fun getTagManagers(type: String): List<TagManager>

    /**
     * Deletes tags rows only; tag_manager rows pointing at them stay.
     */
    @Query("DELETE FROM tags WHERE tags.type = :type")
    fun clearTagType(type: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(tags: List<Tag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addManagers(tags: List<TagManager>)

}
