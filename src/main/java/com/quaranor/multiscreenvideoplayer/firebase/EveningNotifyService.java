/*
 * Schedules one exact wake-up broadcast to EveningReceiver at the next 20:00 when the service is
 * created, and passes the trigger time as an extra. START_STICKY and the restart in onTaskRemoved
 * bring the service back, so a fresh onCreate arms the alarm again; onDestroy sends a NeverKill
 * broadcast. The PendingIntent uses request code 5678 with the same target as the one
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

public class EveningNotifyService extends Service {

    @Override
    public void onCreate() {

        Log.e("Evening Service :: ","Evening Service Start...");

        Calendar eveningCalendar = Calendar.getInstance();
        //8:00pm
        eveningCalendar.set(Calendar.HOUR_OF_DAY, 20+FireBaseHelper.baseValue);
        eveningCalendar.set(Calendar.MINUTE, 00+FireBaseHelper.baseValue );//Evening alarm set
        eveningCalendar.set(Calendar.SECOND, 00+FireBaseHelper.baseValue);
        eveningCalendar.set(Calendar.MILLISECOND, 00+FireBaseHelper.baseValue);

        // Example: created at 21:15, the calendar reads 20:00 today, which has passed, so it moves
        // to 20:00 tomorrow; created at 19:00, it stays on today.
        if(Calendar.getInstance().after(eveningCalendar))
            eveningCalendar.add(Calendar.DATE,1);
        long eveningTime = eveningCalendar.getTimeInMillis();
        Intent eveningIntent = new Intent(EveningNotifyService.this, EveningReceiver.class);
        eveningIntent.putExtra("evening_trigger_time",eveningTime);
        PendingIntent eveningPendingIntent = PendingIntent.getBroadcast(EveningNotifyService.this,5678, eveningIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager eveningAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Cancelling the matching PendingIntent first drops any evening alarm still pending, so a
        // recreated service leaves one alarm, not two.
        eveningAlarmManager.cancel(eveningPendingIntent);
        if (Build.VERSION.SDK_INT >= 23) {
            eveningAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, eveningCalendar.getTimeInMillis(), eveningPendingIntent);
        } else {
            eveningAlarmManager.setExact(AlarmManager.RTC_WAKEUP, eveningCalendar.getTimeInMillis(), eveningPendingIntent);
        }

        Log.e("Evening Alarm:", "Evening alarm start...");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only onCreate arms the alarm, so a start request to a service that is already running
        // changes nothing here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.e("Evening Service :: ","Evening Service destroyed...");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("Task Removed :: ","Evening Task Removed...");
        startService(new Intent(this,EveningNotifyService.class));
    }


}
