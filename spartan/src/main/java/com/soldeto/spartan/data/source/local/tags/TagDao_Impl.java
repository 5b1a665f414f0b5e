/*
 * Implements TagDao with Rows over two tables: tags holds the tags, and tag_manager links a tag to
 * an entity under a type. get reads the tags table by its own type and entity columns. getTags
 * follows tag_manager links, which is how plans, workouts and equipment find their tags. Writes
 * insert one row per list item.
 */
package com.soldeto.spartan.data.source.local.tags;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.data.TagManager;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of TagDao (see AppDatabase_Impl). */
public final class TagDao_Impl implements TagDao {
    private final RoomDatabase __db;

    public TagDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<Tag> get(String type) {
        return Rows.list(__db, "SELECT * FROM tags WHERE type = ?", Rows::tag, type);
    }

    @Override
    public List<Tag> get(String type, long entityId) {
        return Rows.list(__db, "SELECT * FROM tags WHERE type = ? AND entity = ?", Rows::tag, type, entityId);
    }

    @Override
    public List<Tag> getTags(String type, long entityId) {
        // A tag linked to the entity twice comes back twice; an entity with no links gives an
        // empty list.
        return Rows.list(__db, "SELECT tags.* FROM tags JOIN tag_manager ON tags.id = tag_manager.tagId WHERE tag_manager.type = ? AND tag_manager.entity = ?", Rows::tag, type, entityId);
    }

    @Override
    public List<Tag> getHardnessTags() {
        return Rows.list(__db, "SELECT * FROM tags WHERE isIsHardness = 1", Rows::tag);
    }

    @Override
    public List<TagManager> getTagManagers(String type) {
        return Rows.list(__db, "SELECT * FROM tag_manager WHERE type = ?", Rows::tagManager, type);
    }

    @Override
    public void clearTagType(String type) {
        // Removes the tags rows of this type only; tag_manager links that point at them are not
        // touched here.
        Rows.exec(__db, "DELETE FROM tags WHERE tags.type = ?", type);
    }

    @Override
    public void add(List<Tag> tags) {
        // Each tag's columns come from Rows.values, inserted in list order.
        for (Tag tag : tags) Rows.insert(__db, "tags", Rows.values(tag));
    }

    @Override
    public void addManagers(List<TagManager> tags) {
        for (TagManager tag : tags) Rows.insert(__db, "tag_manager", Rows.values(tag));
    }
}
