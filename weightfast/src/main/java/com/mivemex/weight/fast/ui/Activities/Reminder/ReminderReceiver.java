/*
 * Handles a broadcast for one reminder, given by its "id" extra. It loads that reminder and shows
 * a notification only if the reminder is set for today's weekday. On Android O and later it first
 * registers the notification channel the notification is posted to.
 */
package com.mivemex.weight.fast.ui.Activities.Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mivemex.weight.fast.Objects.User.ReminderObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;

import java.util.Calendar;

public class ReminderReceiver extends BroadcastReceiver {
    /**
     * One channel is shared by every reminder notification.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "notification_channel";
    /**
     * With a fixed id, each new reminder notification replaces the one already shown.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseController db = DatabaseController.getInstance(context);
        // A missing "id" extra reads as 0.
        ReminderObject reminderObject = db.getReminderMethods().getReminder(intent.getIntExtra("id", 0));
        // The weekday key is Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday), the same key the
        // row holders use when they store a selected day.
        if (reminderObject.getDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // check if device is running Android Oreo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = "workout_reminder";
                String description = "Reminding you to get in shape.";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
                // Configure the notification channel.
                mChannel.setDescription(description);
                mChannel.enableLights(true);
                // Sets the notification light color
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                // No initial delay, then a single 100 ms vibration.
                mChannel.setVibrationPattern(new long[]{0, 100});

                // Creates channel
                mNotificationManager.createNotificationChannel(mChannel);
            }

            // Build the notification
            Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.add_image)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.reminder_notification))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();

            // The notification has no content intent, so tapping it does not open a screen.
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }

    }
}
