/*
 * Checks what starting MainActivity does with reminders. Start creates the "tancerz" notification
 * channel and asks for the notification permission. It schedules an alarm whose PendingIntent
 * posts a reminder when fired. The Settings switch stores "przypominaj" and schedules again when
 * turned on. Another test prints the first screen's texts and checks the tab labels, and a last
 * one shows that start schedules nothing when the preference is already false.
 */
package app.dance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.dance.ui.LocalRepository;

import java.time.LocalDate;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.amkbit.tancerz.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startSchedulesTheReminderAndAsksForThePermissionToShowIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalDate today = LocalDate.now();
        // This pass ends in two days, so firing the alarm has something to remind of.
        new LocalRepository(app, "").store.upsert("karnet", "p1",
                PassesTest.pass("Salsa", 8, today.minusDays(5).toString(), today.plusDays(2).toString(), false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("tancerz"));
        // The permission request is started as an activity for result, and its extra lists only
        // POST_NOTIFICATIONS.
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));

        // The permission is granted after start, so the request above is still made, and before
        // the alarm fires.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Fires the scheduled alarm by sending its PendingIntent; idling the main looper then
        // delivers it.
        Shadows.shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One reminder is posted for the one due pass.
        assertEquals(1, Shadows.shadowOf(manager).size());
    }

    @Test
    public void startShowsTheFourTabsAndSwitchesBetweenThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.List<String> texts = Screen.texts(activity);
        // The README's start command runs this test: the first screen's text, for a person to read.
        System.out.println(String.join("\n", texts));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Dance Log", "Classes", "Moves", "Passes", "Settings")));
        Screen.tap(activity, "Settings");
        assertTrue(Screen.texts(activity).contains("Pass reminder"));
    }

    @Test
    public void reminderSwitchStoresTheSettingAndSchedulesWhenTurnedOn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        Screen.tap(activity, "Settings");
        // Icon 0 is the first clickable node on Settings that shows no text. This tap stores
        // false.
        Screen.tapIcon(activity, 0);
        assertEquals(false, activity.repository.prefs.getBoolean("przypominaj", true));
        // Turning reminders off left the earlier alarm in place, so it is cancelled by hand; the
        // next tap must then schedule a new one.
        alarms.cancel(Shadows.shadowOf(alarms).getNextScheduledAlarm().operation);
        assertNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
        Screen.tapIcon(activity, 0);
        assertEquals(true, activity.repository.prefs.getBoolean("przypominaj", false));
        assertNotNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void startSchedulesNothingWhenRemindersAreOff() {
        Context context = RuntimeEnvironment.getApplication();
        // The preference is stored before the activity starts, so start already finds reminders
        // off.
        context.getSharedPreferences("tancerz", 0).edit().putBoolean("przypominaj", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(Shadows.shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // Start leaves the stored false unchanged.
        assertEquals(false, context.getSharedPreferences("tancerz", 0).getBoolean("przypominaj", true));
    }
}
