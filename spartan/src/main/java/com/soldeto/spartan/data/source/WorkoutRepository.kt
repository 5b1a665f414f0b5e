/*
 * Forwards workout lookup by id and deletion to the injected local data source, and stores the
 * sound mode as an Int in Hawk under the "sound" key.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.data.Workout
import com.soldeto.spartan.data.source.local.workouts.WorkoutLocalDataSource
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class WorkoutRepository(val context: Context) : KodeinAware {
    override val kodein by closestKodein(context)
    private val localDS by instance<WorkoutLocalDataSource>()

    fun get(id: Int): Workout? {
        return localDS.get(id)
    }

    fun delete(workout: Workout) {
        localDS.delete(workout)
    }

    fun setSoundMode(mode: Int) {
        // Any Int is stored unchecked; getSoundMode reads this same key.
        Hawk.put<Int>("sound", mode)
    }

    fun getSoundMode(): Int {
        // Defaults to the voice sound mode
        return Hawk.get<Int>("sound", 1)
    }
}
