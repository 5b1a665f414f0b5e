/*
 * mkdirs runs on every call and does nothing once the folder exists; the File is returned either
 * way.
 */
package com.soldeto.spartan.util

import android.content.Context
import java.io.File

object FileUtils {

    /** Downloaded exercise videos, named by the exercise's rawName; made on first use. */
    @JvmStatic
    fun getExerciseVideoFolder(context: Context): File =
            File(context.filesDir, "exercise/video").apply { mkdirs() }
}
