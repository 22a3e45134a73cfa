/*
 * Checks the daily reminders. Starting the app starts a morning and an evening service. Each
 * service schedules one wake-up alarm, at 09:30 and 20:00. A fired alarm posts one notification
 * that opens HomeActivity, and a boot broadcast or a destroyed service sets everything up again.
 * alarmTimes reads every scheduled alarm, checks its timing and reduces it to a sorted "HH:mm"
 * list, so tests can compare schedules regardless of the order in which alarms were set.
 */
package com.quaranor.multiscreenvideoplayer.firebase;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.quaranor.multiscreenvideoplayer.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    /**
     * Each call takes the next started service off Robolectric's queue, so the classes must be
     * given in the order they were started.
     */
    private void assertStarted(Class<?>... services) {
        for (Class<?> service : services) {
            assertEquals(service.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    /**
     * The times of day of the alarms set, each checked to wake the device, to be on the minute,
     * later than now and at most a day away.
     */
    private List<String> alarmTimes() {
        List<String> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals("wakes the device", AlarmManager.RTC_WAKEUP, alarm.getType());
            Calendar when = Calendar.getInstance();
            when.setTimeInMillis(alarm.getTriggerAtMs());
            // Seconds and milliseconds must both be zero, so the alarm falls exactly on a minute.
            assertEquals(0, when.get(Calendar.SECOND) * 1000 + when.get(Calendar.MILLISECOND));
            long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
            // The window is (0, 86,400,000] ms: strictly in the future and no more than one day
            // ahead.
            assertTrue(ahead > 0 && ahead <= 24 * 60 * 60 * 1000L);
            times.add(String.format("%02d:%02d", when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)));
        }
        // Sorting makes the list independent of the order in which the alarms were scheduled.
        Collections.sort(times);
        return times;
    }

    @Test
    public void theAppStartsBothServicesAndEachSetsItsDailyAlarm() {
        // Robolectric creates the application before the test, and that start alone is expected to
        // queue both services, morning first.
        assertStarted(MorningNotifyService.class, EveningNotifyService.class);

        Robolectric.buildService(MorningNotifyService.class).create();
        assertEquals(Arrays.asList("09:30"), alarmTimes());
        Robolectric.buildService(EveningNotifyService.class).create();
        // Alarms accumulate within a test: the evening service adds 20:00 while the morning 09:30
        // stays.
        assertEquals(Arrays.asList("09:30", "20:00"), alarmTimes());
    }

    @Test
    public void aFiredAlarmPostsAReminderThatOpensTheHomeScreen() throws Exception {
        Robolectric.buildService(EveningNotifyService.class).create();
        assertEquals(Arrays.asList("20:00"), alarmTimes());
        // Sending the alarm's PendingIntent stands in for the alarm firing; idling then lets the
        // resulting broadcast be handled.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's content intent is read back to the Intent it wraps, which must target
        // HomeActivity.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void bootSetsBothAlarmsAgainAndAStoppedServiceRestartsBoth() {
        // Restricting the broadcast to this package delivers it only to the app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("09:30", "20:00"), alarmTimes());

        // Takes the next two starts off the queue, so the check after destroy looks only at the
        // restarts that follow it.
        assertStarted(MorningNotifyService.class, EveningNotifyService.class);
        // Destroying only the morning service must start both services again.
        Robolectric.buildService(MorningNotifyService.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(MorningNotifyService.class, EveningNotifyService.class);
    }
}
