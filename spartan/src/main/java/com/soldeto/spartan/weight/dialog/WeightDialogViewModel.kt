/*
 * Backs the weight dialog: it gives a date label and queues new weight logs on the disk thread.
 */
package com.soldeto.spartan.weight.dialog

import android.text.format.DateFormat
import com.soldeto.spartan.data.WeightLog
import com.soldeto.spartan.data.source.local.weights.WeightDao
import com.soldeto.spartan.util.AppExecutors
import java.util.Date

/**
 * Today's weight: add() stores it as a new log (appId 0 until WeightRepository.syncWeight sends
 * it), dated now.
 */
class WeightDialogViewModel(private val weightDao: WeightDao, private val executors: AppExecutors) {

    /**
     * Formatted once, when the view model is built, as day, short month name and year.
     */
    val date: String = DateFormat.format("dd MMM yyyy", Date()).toString()

    fun add(weight: Double) {
        // One timestamp is read and passed in both time positions of the log.
        val now = System.currentTimeMillis()
        executors.diskIO().execute { weightDao.add(WeightLog(now, 0, weight, now)) }
    }
}
