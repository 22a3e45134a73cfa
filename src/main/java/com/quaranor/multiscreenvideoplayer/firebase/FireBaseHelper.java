/*
 * Runs at process start, initialises FastSave and starts the morning and evening services, whose
 * onCreate each arms one daily alarm. The notify helper is shared and posts a reminder
 * notification.
 */
package com.quaranor.multiscreenvideoplayer.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.appizona.yehiahd.fastsave.FastSave;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.activities.HomeActivity;

public class FireBaseHelper extends Application {

    /**
     * Added to every hour, minute, second and millisecond field the three schedulers set; at 0 the
     * alarm times stay 9:30 and 20:00.
     */
    public static final int baseValue = 0;

    static final String CHANNEL_ID = "daily_reminders";

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(this);
        // Each service sets its daily alarm when it is created.
        startService(new Intent(this, MorningNotifyService.class));
        startService(new Intent(this, EveningNotifyService.class));
    }

    /**
     * Posts one reminder with the app's name and the given line; a tap opens the home screen.
     */
    static void notify(Context context, int id, int line) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification must name a channel; creating one whose id already exists
            // does not reset settings the user has changed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent home = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the notification id as the request code gives each reminder id its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent open = PendingIntent.getActivity(context, id, home, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(line))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

}
