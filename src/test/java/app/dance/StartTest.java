package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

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
    public void startRegistersChannelAndSchedulesReminder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.repository);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("tancerz"));
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        assertNotNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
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
        Screen.tapIcon(activity, 0);
        assertEquals(false, activity.repository.prefs.getBoolean("przypominaj", true));
        alarms.cancel(Shadows.shadowOf(alarms).getNextScheduledAlarm().operation);
        assertNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
        Screen.tapIcon(activity, 0);
        assertEquals(true, activity.repository.prefs.getBoolean("przypominaj", false));
        assertNotNull(Shadows.shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void startSchedulesNothingWhenRemindersAreOff() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("tancerz", 0).edit().putBoolean("przypominaj", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(Shadows.shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertEquals(false, context.getSharedPreferences("tancerz", 0).getBoolean("przypominaj", true));
    }
}
