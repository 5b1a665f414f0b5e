package com.soldeto.spartan.data.source.local.weights;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.source.local.Rows;

/** Room's generated side of WeightDao (see AppDatabase_Impl). */
public final class WeightDao_Impl implements WeightDao {
    private final RoomDatabase __db;

    public WeightDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void deleteAll() {
        Rows.exec(__db, "DELETE FROM weight_logs");
    }
}
