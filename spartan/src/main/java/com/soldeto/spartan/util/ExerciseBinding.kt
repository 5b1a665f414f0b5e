/*
 * Picks the image source for an exercise and hands it to ImageBinding.bindImage.
 */
package com.soldeto.spartan.util

import android.net.Uri
import android.widget.ImageView

import com.soldeto.spartan.data.Exercise

import java.io.File

import kotlin.jvm.JvmStatic

object ExerciseBinding {

    /**
     * The exercise's picture is a frame of its video: the downloaded file, else the bundled one.
     */
    @JvmStatic
    fun bindExerciseImage(view: ImageView, exercise: Exercise?) {
        val file = exercise?.let { File(FileUtils.getExerciseVideoFolder(view.context), it.rawName) }
        with(ImageBinding) {
            // A null exercise binds null. The downloaded file has no extension, while the bundled
            // one is rawName plus .mp4.
            view.bindImage(if (file == null || file.exists()) file
                    else Uri.parse("file:///android_asset/exercise/video/${exercise.rawName}.mp4"))
        }
    }
}
