/*
 * Implements WeightDao with Rows. add maps a WeightLog onto the id, appId, weight and date columns
 * of weight_logs, and getWeights maps each row back.
 */
package com.soldeto.spartan.data.source.local.weights;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.soldeto.spartan.data.WeightLog;
import com.soldeto.spartan.data.source.local.Rows;

import java.util.List;

/** Room's generated side of WeightDao (see AppDatabase_Impl). */
public final class WeightDao_Impl implements WeightDao {
    private final RoomDatabase __db;

    public WeightDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void add(WeightLog weight) {
        ContentValues v = new ContentValues();
        v.put("id", weight.getId());
        v.put("appId", weight.getAppId());
        v.put("weight", weight.getWeight());
        v.put("date", weight.getDate());
        Rows.insert(__db, "weight_logs", v);
    }

    @Override
    public List<WeightLog> getWeights() {
        // Columns are looked up by name, so their order in the table does not matter. weight is
        // read as a double, the other columns through Rows.getLong.
        return Rows.list(__db, "SELECT * FROM weight_logs",
                c -> new WeightLog(Rows.getLong(c, "id"), Rows.getLong(c, "appId"), c.getDouble(c.getColumnIndexOrThrow("weight")), Rows.getLong(c, "date")));
    }

    @Override
    public void deleteAll() {
        // Empties the table with no filter.
        Rows.exec(__db, "DELETE FROM weight_logs");
    }
}
