package com.soldeto.spartan.data

import android.text.format.DateFormat
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "logs")
class Log(@PrimaryKey(autoGenerate = true) val id: Int?, val workoutId: Int, var appLogId: Long?, val duration: Long, val date: Long, var note: String)
{
    val dateFormatted : String
    
    get()
    {
        // date is epoch milliseconds, shown in the 24-hour form the server reads
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(date)) as String
    }
}
