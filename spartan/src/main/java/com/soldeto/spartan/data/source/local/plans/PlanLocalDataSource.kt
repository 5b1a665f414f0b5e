/*
 * Keeps a one-time flag in Hawk so the custom-plan intro is reported as due only once.
 */
package com.soldeto.spartan.data.source.local.plans

import android.content.Context

import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.R

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

class PlanLocalDataSource(private val context: Context) : KodeinAware {

    override val kodein by closestKodein(context)

    fun introToCustomPlan(): Boolean {
        // A missing key reads as false, so the first call returns true and stores the flag for
        // every later call.
        val introduced = Hawk.get(context.getString(R.string.hawk_introCustomPlan), false)
        if (!introduced) {
            Hawk.put(context.getString(R.string.hawk_introCustomPlan), true)
            return true
        }
        return false
    }

}
