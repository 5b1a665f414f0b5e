/*
 * Holds one log entry and formats its fields for display. An entry is built either from a workout
 * name and note or from a workout uid, and always carries a duration in milliseconds and a date
 * string. getDurationFormated reads a Context that neither constructor sets, so setContext must be
 * called first.
 */
package com.mivemex.weight.fast.Objects.User;

import android.content.Context;
import android.view.View;

import com.mivemex.weight.fast.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LogObject {

    private String workoutName, date, note;
    private long duration;
    private Context context;
    private int workoutUid;

    public LogObject(String workoutName, long duration, String date, String note) {
        this.workoutName = workoutName;
        this.duration = duration;
        this.date = date;
        this.note = note;
    }

    /**
     * This path leaves workoutName and note null, so isNote reports GONE.
     */
    public LogObject(int workoutUid, long duration, String date) {
        this.workoutUid = workoutUid;
        this.duration = duration;
        this.date = date;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationFormated() {
        return String.format(context.getString(R.string.minutes_short),String.format("%d", TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    public String getDate() {
        return date;
    }

    /**
     * Parses date with dateTimeFormat and reformats it as day plus abbreviated month name. If
     * parsing fails, the stack trace is printed and an empty string is returned.
     */
    public String getDateFormated() {
        String dateString = "";
        try {
            Date date = dateTimeFormat.parse(this.date);
            dateString = dateTimeFormatLogs.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public String getWorkoutName() {
        return workoutName;
    }



    public int getWorkoutUid() {
        return workoutUid;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns a View visibility constant: VISIBLE whenever note is non-null, even if it is empty,
     * and GONE when it is null.
     */
    public int isNote() {
        return note!=null?View.VISIBLE:View.GONE;
    }

    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final static SimpleDateFormat dateTimeFormatLogs = new SimpleDateFormat("dd MMM");

}
