/*
 * Restores both daily reminders after a device restart, when alarms set earlier are gone. On
 * BOOT_COMPLETED it computes the next 9:30 and the next 20:00 the same way the two notify services
 * do. It then arms exact wake-up broadcasts to MorningReceiver and EveningReceiver. The request
 * codes 1234 and 5678 and the receiver targets match those services' PendingIntents, so a later
 * service start cancels and replaces these same alarms.
 */
package com.quaranor.multiscreenvideoplayer.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class ReBootReceiver extends BroadcastReceiver {
    /**
     * Holds the Context of the latest onReceive call; the scheduling below reads this field
     * instead of the parameter.
     */
    public Context context = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Other actions delivered to this receiver are ignored.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

            Calendar morningCalendar = Calendar.getInstance();
            //9:30am
            morningCalendar.set(Calendar.HOUR_OF_DAY, 9 + FireBaseHelper.baseValue);
            morningCalendar.set(Calendar.MINUTE, 30 + FireBaseHelper.baseValue);//morning alarm set
            morningCalendar.set(Calendar.SECOND, 0 + FireBaseHelper.baseValue);
            morningCalendar.set(Calendar.MILLISECOND, 0 + FireBaseHelper.baseValue);

            // Example: booting at 11:00 finds 9:30 already passed, so the morning alarm is set for
            // 9:30 tomorrow.
            if (Calendar.getInstance().after(morningCalendar))
                morningCalendar.add(Calendar.DATE, 1);
            long morningTime = morningCalendar.getTimeInMillis();
            Intent morningIntent = new Intent(this.context, MorningReceiver.class);
            morningIntent.putExtra("morning_trigger_time", morningTime);
            PendingIntent morningPendingIntent = PendingIntent.getBroadcast(this.context, 1234, morningIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager morningAlarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            // Unlike the services, this code does not cancel first; setting an alarm with a
            // matching PendingIntent replaces any existing one anyway.
            if (Build.VERSION.SDK_INT >= 23) {
                morningAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, morningTime, morningPendingIntent);
            } else {
                morningAlarmManager.setExact(AlarmManager.RTC_WAKEUP, morningTime, morningPendingIntent);
            }

            Calendar eveningCalendar = Calendar.getInstance();
            //8:00pm
            eveningCalendar.set(Calendar.HOUR_OF_DAY, 20 + FireBaseHelper.baseValue);
            eveningCalendar.set(Calendar.MINUTE, 0 + FireBaseHelper.baseValue);//Evening alarm set
            eveningCalendar.set(Calendar.SECOND, 0 + FireBaseHelper.baseValue);
            eveningCalendar.set(Calendar.MILLISECOND, 0 + FireBaseHelper.baseValue);

            // Booting at 19:45 keeps the evening alarm at 20:00 today; booting at 20:30 moves it
            // to tomorrow.
            if (Calendar.getInstance().after(eveningCalendar))
                eveningCalendar.add(Calendar.DATE, 1);
            long eveningTime = eveningCalendar.getTimeInMillis();
            Intent eveningIntent = new Intent(this.context, EveningReceiver.class);
            eveningIntent.putExtra("evening_trigger_time", eveningTime);
            // FLAG_UPDATE_CURRENT writes the new trigger-time extra into any existing
            // PendingIntent with code 5678.
            PendingIntent eveningPendingIntent = PendingIntent.getBroadcast(this.context, 5678, eveningIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager eveningAlarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                eveningAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, eveningCalendar.getTimeInMillis(), eveningPendingIntent);
            } else {
                eveningAlarmManager.setExact(AlarmManager.RTC_WAKEUP, eveningCalendar.getTimeInMillis(), eveningPendingIntent);
            }
        }
    }


}
