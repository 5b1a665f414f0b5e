/*
 * Keeps the weight logs in Room and on the server in step. syncWeight first uploads every local
 * log whose appId is still 0 and stores it with the id the server returns. It then sends the
 * comma-joined appIds of all local logs to the server and saves each weight that comes back. Room
 * and the remote source are resolved through Kodein from the closest Kodein container reachable
 * from the given context.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import com.soldeto.spartan.data.WeightLog
import com.soldeto.spartan.data.source.local.AppDatabase
import com.soldeto.spartan.data.source.remote.user.UserRemoteDataSource
import com.soldeto.spartan.util.exceptions.ResponseNoContentException
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/** The user's weight logs; appId is the server's id, 0 until the log is sent. */
class WeightRepository(context: Context) : KodeinAware {
    override val kodein by closestKodein(context)

    private val appDatabase: AppDatabase by instance()
    private val remoteDS by instance<UserRemoteDataSource>()

    /** Sends the weights the server lacks, then stores the server's weights this device lacks. */
    suspend fun syncWeight() {
        val weightDao = appDatabase.weightDao()
        // appId is set on the log before add, so the stored row carries the server's id in place
        // of the 0 that selected it for upload.
        weightDao.getWeights().filter { it.appId == 0L }.forEach {
            it.appId = remoteDS.setWeight(it)
            weightDao.add(it)
        }
        try {
            // The list is read again after the uploads, so the ids just assigned are included. For
            // example, appIds 4 and 9 produce the string 4,9.
            remoteDS.getWeights(weightDao.getWeights().joinToString(",") { it.appId.toString() }).forEach {
                // a weight from the server is kept under its date, as it has no local id yet
                weightDao.add(WeightLog(it.date, it.id, it.weight, it.date))
            }
        } catch (e: ResponseNoContentException) {
            // nothing to fetch
        }
    }
}
