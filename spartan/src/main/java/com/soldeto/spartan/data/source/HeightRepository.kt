/*
 * Writes the user's height and birthday to Hawk, using keys taken from string resources.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R

/** The user's height (cm) and birthday (ms), kept in Hawk; sign-out deletes both. */
class HeightRepository(private val context: Context) {

    fun setHeight(height: Int) {
        // The key is a string resource, so the same resource must be used wherever the value is
        // read.
        Hawk.put(context.getString(R.string.hawk_height), height)
    }

    fun setBDay(bday: Long) {
        Hawk.put(context.getString(R.string.hawk_bday), bday)
    }
}
