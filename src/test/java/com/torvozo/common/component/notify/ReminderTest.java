/*
 * Checks the daily reminder from app start to the next day's alarm. A fresh start has to set an
 * alarm at the configured hour. The alarm's intent is then handed to NotificationReceive by hand,
 * as if it had gone off. That must post a single notification whose tap opens the splash screen,
 * and it must set the following alarm.
 */
package com.torvozo.common.component.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelvivik.alldocument.pdfreader.AppDriver;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The daily reminder: the start sets the alarm at the hour and minute of the remote-config
 * defaults (20:00); when it goes off the receiver posts the notification, whose tap opens the
 * launcher, and sets the next alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void theStartSetsTheAlarmAndItsNotificationOpensTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allowed alarms
        app.onCreate(); // a new process
        // The alarm is not assumed to be set at once: the loopers run for up to 3000 ms until the
        // shadow holds one.
        AppDriver.idleUntil(() -> alarms.peekNextScheduledAlarm() != null, 3000);
        // getNextScheduledAlarm removes the alarm from the shadow's queue, so the peek at the end
        // sees only an alarm set by the receiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no alarm set", alarm);
        Calendar at = Calendar.getInstance();
        // The calendar reads the trigger time in the default time zone, which is where 20:00 has
        // to hold.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceive.class.getName(), fired.getComponent().getClassName());

        // Delivers the saved intent straight to a new receiver, standing for the alarm going off.
        new NotificationReceive().onReceive(app, fired);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity", tap.getComponent().getClassName());
        assertNotNull("the next alarm is not set", alarms.peekNextScheduledAlarm());
    }
}
