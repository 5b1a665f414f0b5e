/*
 * Keeps daily reminders in the reminder table and mirrors each row with a repeating AlarmManager
 * alarm aimed at ReminderReceiver. A row stores its time as milliseconds since midnight plus one
 * 1/0 flag per weekday. insert, updateTime and deleteReminder change the row, then set or cancel
 * its alarm. The row _id serves as both the alarm request code and the "id" extra, so later calls
 * for the same _id address the same alarm.
 */
package com.mivemex.weight.fast.data.Methods;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.data.DBHelper;
import com.mivemex.weight.fast.data.Helper.DatabaseMethods;
import com.mivemex.weight.fast.ui.Activities.Reminder.ReminderReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ReminderMethods extends DatabaseMethods {
    /**
     * Used to reach the alarm service and to build the broadcast intents.
     */
    private Context mContext;

    public ReminderMethods(DBHelper mDbHelper, Context mContext) {
        super(mDbHelper);
        this.mContext = mContext;
    }

    /**
     * Creates a default reminder at 12:20 on all seven days; the stored time is 12 × 3,600,000 +
     * 20 × 60,000 = 44,400,000 ms.
     */
    public long insert() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Only hour and minute are set, so the first trigger keeps the current seconds and
        // milliseconds, while the stored value drops them.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 12);
        date.set(Calendar.MINUTE, 20);
        ContentValues cv = new ContentValues();
        cv.put("time", TimeUnit.HOURS.toMillis(date.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(date.get(Calendar.MINUTE)));
        cv.put("mon", 1);
        cv.put("tue", 1);
        cv.put("wed", 1);
        cv.put("thu", 1);
        cv.put("fri", 1);
        cv.put("sat", 1);
        cv.put("sun", 1);
        long id = db.insert("reminder", null, cv);
        // The generated row id becomes the alarm's request code.
        setAlarm((int) id, date);
        return id;
    }

    public ArrayList<ReminderObject> getReminders() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ArrayList<ReminderObject> arrayList = new ArrayList<>();
        // Newest reminders come first, ordered by descending _id.
        Cursor cursor = db.rawQuery("SELECT * FROM reminder ORDER BY _id DESC", null);
        if (cursor.moveToFirst()) {
            if (cursor.moveToFirst()) do {
                ReminderObject reminderObject = new ReminderObject(cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getLong(cursor.getColumnIndex("time")),
                        cursor.getInt(cursor.getColumnIndex("mon")) == 1,
                        cursor.getInt(cursor.getColumnIndex("tue")) == 1,
                        cursor.getInt(cursor.getColumnIndex("wed")) == 1,
                        cursor.getInt(cursor.getColumnIndex("thu")) == 1,
                        cursor.getInt(cursor.getColumnIndex("fri")) == 1,
                        cursor.getInt(cursor.getColumnIndex("sat")) == 1,
                        cursor.getInt(cursor.getColumnIndex("sun")) == 1
                );
                arrayList.add(reminderObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns null when no row has this _id.
     */
    public ReminderObject getReminder(int id) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ReminderObject reminderObject = null;
        Cursor cursor = db.rawQuery("SELECT * FROM reminder WHERE _id = " + id, null);
        if (cursor.moveToFirst()) {
            if (cursor.moveToFirst()) {
                reminderObject = new ReminderObject(cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getLong(cursor.getColumnIndex("time")),
                        cursor.getInt(cursor.getColumnIndex("mon")) == 1,
                        cursor.getInt(cursor.getColumnIndex("tue")) == 1,
                        cursor.getInt(cursor.getColumnIndex("wed")) == 1,
                        cursor.getInt(cursor.getColumnIndex("thu")) == 1,
                        cursor.getInt(cursor.getColumnIndex("fri")) == 1,
                        cursor.getInt(cursor.getColumnIndex("sat")) == 1,
                        cursor.getInt(cursor.getColumnIndex("sun")) == 1
                );
            }
        }
        cursor.close();
        return reminderObject;
    }

    /**
     * day takes the Calendar.SUNDAY to Calendar.SATURDAY constants; any other value adds no
     * column. Only the stored flag changes, and the scheduled alarm is left as it is.
     */
    public void updateDay(int id, int day, boolean isActive) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        switch (day) {
            case Calendar.SUNDAY:
                cv.put("sun", isActive ? 1 : 0);
                break;
            case Calendar.MONDAY:
                cv.put("mon", isActive ? 1 : 0);
                break;
            case Calendar.TUESDAY:
                cv.put("tue", isActive ? 1 : 0);
                break;
            case Calendar.WEDNESDAY:
                cv.put("wed", isActive ? 1 : 0);
                break;
            case Calendar.THURSDAY:
                cv.put("thu", isActive ? 1 : 0);
                break;
            case Calendar.FRIDAY:
                cv.put("fri", isActive ? 1 : 0);
                break;
            case Calendar.SATURDAY:
                cv.put("sat", isActive ? 1 : 0);
                break;
        }
        db.update("reminder", cv, "_id=" + id, null);
    }

    /**
     * Stores the new time as milliseconds since midnight, then reschedules the alarm for the same
     * _id. For example, 7:05 gives 25,200,000 + 300,000 = 25,500,000.
     */
    public void updateTime(int id, int hours, int minutes) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, hours);
        date.set(Calendar.MINUTE, minutes);
        ContentValues cv = new ContentValues();
        cv.put("time", TimeUnit.HOURS.toMillis(date.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toMillis(date.get(Calendar.MINUTE)));
        db.update("reminder", cv, "_id=" + id, null);
        setAlarm(id, date);
    }

    /**
     * Removes the row and cancels its alarm; an _id with no row still has cancel called for it.
     */
    public void deleteReminder(int id) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete("reminder", "_id=" + id, null);
        cancelAlarm(id);
    }

    /**
     * Changes the passed Calendar in place when it moves it a day. For example, at 14:05 a 12:20
     * reminder first fires tomorrow at 12:20 and then every 24 hours.
     */
    private void setAlarm(int id, Calendar calendar) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Calendar now = Calendar.getInstance();
        // A time already passed today fires first tomorrow
        if (calendar.before(now)) {
            calendar.add(Calendar.DATE, 1);
        }
        // RTC_WAKEUP uses wall-clock time and wakes the device. Setting an alarm again with an
        // equal PendingIntent replaces the earlier alarm rather than adding a second one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, getAlarm(mContext, id));
    }

    private void cancelAlarm(int id) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getAlarm(mContext, id));
    }

    /**
     * Intents for the same id match on receiver class and request code, so set and cancel reach
     * one alarm. FLAG_UPDATE_CURRENT refreshes the "id" extra of an existing PendingIntent.
     */
    private PendingIntent getAlarm(Context context, int id) {
        Intent alarmIntent = new Intent(context, ReminderReceiver.class);
        alarmIntent.putExtra("id", id);
        return PendingIntent.getBroadcast(
                context,
                id,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

}
