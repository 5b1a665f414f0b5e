/*
 * Drives ReminderMethods on one fresh reminder per test. The tests cover the seven day flags, the
 * stored time and the repeating alarm it arms, and ReminderReceiver deciding from the flags
 * whether to post a notification. setUp resets the DatabaseController singleton and inserts the
 * reminder whose id every test uses.
 */
package com.mivemex.weight.fast.data;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.data.Methods.ReminderMethods;
import com.mivemex.weight.fast.ui.Activities.Reminder.ReminderReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The day and time rules reminders rest on: stored flags and times, the alarm's next run, who gets notified. */
@RunWith(RobolectricTestRunner.class)
public class ReminderMethodsTest {
    private Context context;
    private ReminderMethods reminders;
    private int id;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Field instance = DatabaseController.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        reminders = DatabaseController.getInstance(context).getReminderMethods();
        id = (int) reminders.insert();
    }

    /**
     * Returns the alarm that the shadow AlarmManager reports as next, which is how the tests see
     * what updateTime scheduled.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    /** Each Calendar day switches its own column, and only that one. */
    @Test
    public void eachDayIsKeptUnderItsOwnFlag() {
        // Calendar.SUNDAY to SATURDAY runs 1 to 7. Each pass clears one day, checks that it is the
        // only false flag, and sets it back, so the next pass starts with all days on. The first
        // pass therefore also checks that a new reminder starts with every day set.
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            reminders.updateDay(id, day, false);
            ReminderObject reminder = reminders.getReminder(id);
            for (int other = Calendar.SUNDAY; other <= Calendar.SATURDAY; other++) {
                assertEquals(day + "/" + other, other != day, reminder.getDay(other));
            }
            reminders.updateDay(id, day, true);
        }
    }

    /** A time still ahead today fires today, one already passed fires tomorrow; both then daily. */
    @Test
    public void aNewTimeIsStoredAndArmsTheNextRun() {
        for (int minutes : new int[]{-1, 1}) {
            // One minute behind now and one minute ahead, so the same call must land on tomorrow
            // in one pass and on today in the other.
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, minutes);
            reminders.updateTime(id, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            // The time is stored as milliseconds since midnight: 07:30 gives (7 × 60 + 30) × 60000
            // = 27000000.
            assertEquals((at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE)) * 60000L,
                    reminders.getReminder(id).getTime());
            ShadowAlarmManager.ScheduledAlarm alarm = alarm();
            long now = System.currentTimeMillis();
            // Two minutes of slack covers the dropped seconds and the test's own run time. A past
            // time must sit more than a day minus two minutes ahead, and a coming one less than
            // two minutes ahead.
            long ahead = alarm.triggerAtTime - now;
            assertTrue(minutes + ": " + ahead, minutes < 0 ? ahead > AlarmManager.INTERVAL_DAY - 120000 : ahead < 120000);
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
    }

    /** The alarm notifies on a chosen day and stays silent on another. */
    @Test
    public void theReceiverNotifiesOnlyOnAChosenDay() {
        // Using today's weekday makes the flag under test the one the receiver checks for the
        // current day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        reminders.updateDay(id, today, false);
        new ReminderReceiver().onReceive(context, new Intent(context, ReminderReceiver.class).putExtra("id", id));
        assertEquals(0, shadowOf(notifications).size());

        reminders.updateDay(id, today, true);
        new ReminderReceiver().onReceive(context, new Intent(context, ReminderReceiver.class).putExtra("id", id));
        // The notification count is cumulative, so 1 here means the second call posted exactly one
        // notification and the first posted none.
        assertEquals(1, shadowOf(notifications).size());
    }
}
