package com.soldeto.spartan.data

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * An exercise of the library. rawName names its bundled video (exercise/video/<rawName>.mp4) and
 * its downloaded copy; videoUrl is where the video is fetched from. Tags are not parcelled.
 */
@Parcelize
data class Exercise(
    var id: Long = 0,
    var name: String? = null,
    var rawName: String? = null,
    var videoUrl: String? = null
) : Parcelable {

    @IgnoredOnParcel
    var tags: List<Tag>? = null
}
