/*
 * Declares the operations on weight_logs: add one entry, read them all or delete them all.
 */
package com.soldeto.spartan.data.source.local.weights

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldeto.spartan.data.WeightLog

@Dao
interface WeightDao {

    /**
     * With REPLACE, an entry whose key already exists overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(weight: WeightLog)

    @Query("SELECT * FROM weight_logs")
    fun getWeights(): List<WeightLog>

    @Query("DELETE FROM weight_logs")
    fun deleteAll()
}
