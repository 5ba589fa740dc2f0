/*
 * Checks reminder posting. setUp grants the notification permission and creates the channel. Each
 * test then stores passes, calls the receiver or ReminderNotifier.showReminder, and counts the
 * posted notifications through the shadow manager. The "przyp_dzien" preference holds the day a
 * reminder was posted, and a second call on that day leaves the count at one. Setting
 * "przypominaj" to false makes a due pass post nothing.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import app.dance.ui.LocalRepository;
import app.dance.ui.ReminderNotifier;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import pl.amkbit.tancerz.OdbiorcaPrzypomnien;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    Application app;
    ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The permission is granted first, so the counts below depend only on the passes and
        // settings.
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ReminderNotifier.createChannel(app);
        notifications = Shadows.shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void receiverPostsOneReminderADayForAPassRunningOut() throws Exception {
        // The receiver takes no date, so the passes are dated around the real current day.
        LocalDate today = LocalDate.now();
        new LocalRepository(app, "").store.upsert("karnet", "p1",
                PassesTest.pass("Salsa", 8, today.minusDays(5).toString(), today.plusDays(2).toString(), false));

        new OdbiorcaPrzypomnien().onReceive(app, null);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Salsa"));
        assertEquals(today.toString(), app.getSharedPreferences("tancerz", 0).getString("przyp_dzien", ""));
        // Besides posting, the receiver also leaves an alarm scheduled.
        assertTrue(Shadows.shadowOf(app.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm() != null);

        // A second call on the same day keeps the count at one.
        ReminderNotifier.showReminder(app);
        assertEquals(1, notifications.size());
    }

    @Test
    public void nothingDueOrRemindersOffPostsNothing() throws Exception {
        LocalDate today = LocalDate.now();
        LocalRepository repository = new LocalRepository(app, "");
        repository.store.upsert("karnet", "p1",
                PassesTest.pass("Salsa", 8, today.minusDays(5).toString(), today.plusDays(20).toString(), false));
        ReminderNotifier.showReminder(app);
        assertEquals(0, notifications.size());
        assertEquals("", repository.prefs.getString("przyp_dzien", ""));

        repository.store.upsert("karnet", "p2",
                PassesTest.pass("Bachata", 8, today.minusDays(5).toString(), today.plusDays(1).toString(), false));
        // A due pass now exists, but with reminders turned off nothing is posted.
        repository.prefs.edit().putBoolean("przypominaj", false).commit();
        ReminderNotifier.showReminder(app);
        assertEquals(0, notifications.size());
    }
}
