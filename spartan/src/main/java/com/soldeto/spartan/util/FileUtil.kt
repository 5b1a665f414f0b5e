/*
 * Loads a whole asset into a String; use closes the stream, and a missing path throws.
 */
package com.soldeto.spartan.util

import android.content.Context

object FileUtil {

    /** Reads a whole asset file as UTF-8 text. */
    @JvmStatic
    fun getFileContents(context: Context, path: String): String =
            context.assets.open(path).bufferedReader().use { it.readText() }
}
