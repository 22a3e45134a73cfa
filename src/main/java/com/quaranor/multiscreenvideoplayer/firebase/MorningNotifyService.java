/*
 * Arms one exact wake-up broadcast to MorningReceiver at the next 9:30 when the service is
 * created, and passes the trigger time as an extra. The service returns START_STICKY and restarts
 * itself in onTaskRemoved, so a fresh onCreate arms the alarm again; onDestroy broadcasts
 * NeverKill. Request code 1234 and the MorningReceiver target match the PendingIntent
 * ReBootReceiver builds, so both refer to one alarm.
 */
package com.quaranor.multiscreenvideoplayer.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class MorningNotifyService extends Service {

    @Override
    public void onCreate() {

        Log.e("Morning Service :: ", "Morning Service Start...");

        Calendar morningCalendar = Calendar.getInstance();
        //9:30am
        morningCalendar.set(Calendar.HOUR_OF_DAY, 9 + FireBaseHelper.baseValue);
        morningCalendar.set(Calendar.MINUTE, 30 + FireBaseHelper.baseValue);//morning alarm set
        morningCalendar.set(Calendar.SECOND, 00 + FireBaseHelper.baseValue);
        morningCalendar.set(Calendar.MILLISECOND, 00 + FireBaseHelper.baseValue);

        // Example: at 10:05 today's 9:30 has passed, so the alarm moves to 9:30 tomorrow; at 8:00
        // it stays on today.
        if (Calendar.getInstance().after(morningCalendar))
            morningCalendar.add(Calendar.DATE, 1);
        long morningTime = morningCalendar.getTimeInMillis();

        Intent morningIntent = new Intent(MorningNotifyService.this, MorningReceiver.class);
        morningIntent.putExtra("morning_trigger_time", morningTime);
        PendingIntent morningPendingIntent = PendingIntent.getBroadcast(MorningNotifyService.this, 1234, morningIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager morningAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Removes any pending morning alarm before setting the new one, so a recreated service
        // does not leave a duplicate.
        morningAlarmManager.cancel(morningPendingIntent);
        // From API 23 the allow-while-idle variant lets the alarm fire during Doze; older versions
        // use plain setExact.
        if (Build.VERSION.SDK_INT >= 23) {
            morningAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, morningTime, morningPendingIntent);
        } else {
            morningAlarmManager.setExact(AlarmManager.RTC_WAKEUP, morningTime, morningPendingIntent);
        }

        Log.e("Morning Alarm:", "Morning alarm start...");

    }

    @Override
    public void onDestroy() {
        Log.e("Morning Service :: ", "Morning Service destroyed...");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("Task Removed :: ", "Morning Task Removed...");
        startService(new Intent(this, MorningNotifyService.class));
    }
}
