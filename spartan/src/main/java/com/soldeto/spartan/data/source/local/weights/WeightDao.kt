package com.soldeto.spartan.data.source.local.weights

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WeightDao {

    @Query("DELETE FROM weight_logs")
    fun deleteAll()
}
