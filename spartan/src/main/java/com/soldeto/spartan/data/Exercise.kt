/*
 * Stores one library exercise in the Room "exercises" table and passes it between screens as a
 * Parcelable. Only the constructor fields are parcelled, and tags are not stored in the table.
 */
package com.soldeto.spartan.data

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * An exercise of the library. rawName names its bundled video (exercise/video/<rawName>.mp4) and
 * its downloaded copy; videoUrl is where the video is fetched from. Tags are not parcelled.
 */
@Parcelize
@Entity(tableName = "exercises")
data class Exercise(
    @PrimaryKey var id: Long = 0,
    var name: String? = null,
    var rawName: String = "",
    var videoUrl: String = ""
) : Parcelable {

    /**
     * Not a table column and not parcelled, so it is null after loading from Room or unparcelling
     * until set.
     */
    @IgnoredOnParcel
    @Ignore
    var tags: List<Tag>? = null

    /** The hardness (1 easy, 2 medium, 3 hard): the id of its hardness tag. */
    @IgnoredOnParcel
    var label: Int = 0
}
