/*
 * Room access to the logs table: insert-or-replace of one log, reads with related data, date-range
 * reads and a full wipe.
 */
package com.soldeto.spartan.data.source.local.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.soldeto.spartan.data.Log
import com.soldeto.spartan.data.LogDetails

@Dao
interface LogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(logs: Log)

    @Transaction
    @Query("SELECT * FROM logs")
    fun getLogs(): List<LogDetails>

    /**
     * A log counts as syncable while it has no appLogId.
     */
    @Transaction
    @Query("SELECT * FROM logs WHERE logs.appLogId IS NULL")
    fun getSyncableLogs(): List<LogDetails>

    /**
     * Returns ids rather than a number; callers take the list size as the count.
     */
    @Query("SELECT logs.id FROM logs")
    fun getCount(): List<Int>

    /**
     * Both bounds are exclusive, so a log dated exactly fromDay or toDay is left out.
     */
    @Query("SELECT * FROM logs WHERE logs.date > :fromDay AND logs.date < :toDay")
    fun getDateLogs(fromDay: Long, toDay: Long): List<Log>

    @Query("DELETE FROM logs")
    fun deleteAll()
}
