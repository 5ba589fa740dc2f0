/*
 * Sets up and delivers the daily pass reminder: createChannel registers the notification channel,
 * scheduleReminder sets a one-shot alarm that broadcasts to OdbiorcaPrzypomnien, and showReminder
 * builds and posts the notification. showReminder reads the local records, asks PassCalculator
 * which passes need a reminder, turns each one into a Polish or English line and posts a single
 * notification that lists them. The preference "przyp_dzien" holds the ISO date of the last
 * reminder that had content; it is checked before the list is built and written once the list is
 * known to be non-empty.
 */
package app.dance.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import passes.PassCalculator;
import pl.amkbit.tancerz.MainActivity;
import pl.amkbit.tancerz.OdbiorcaPrzypomnien;
import pl.amkbit.tancerz.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public abstract class ReminderNotifier {
    public static void createChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Notification channels exist only from API 26, so on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel("tancerz", TextFormat.localized("Karnety", "Passes"), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    // Schedules the next reminder at 10:00, today if not yet past, otherwise tomorrow.
    public static void scheduleReminder(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        // Without the alarm service, no reminder is scheduled.
        if (alarmManager == null) {
            return;
        }
        // The cancel and set below both use request code 144 with the same receiver intent, so the
        // cancel targets any alarm an earlier call left pending.
        PendingIntent pendingIntentGetBroadcast = PendingIntent.getBroadcast(context, 144, new Intent(context, (Class<?>) OdbiorcaPrzypomnien.class), 201326592);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime dateTimeAtTime = now.toLocalDate().atTime(LocalTime.of(10, 0));
        // For example, at 09:30 the alarm is set for 10:00 today; at exactly 10:00 or at 15:00
        // isBefore is false, so it moves to 10:00 tomorrow.
        if (!now.isBefore(dateTimeAtTime)) {
            dateTimeAtTime = dateTimeAtTime.plusDays(1L);
        }
        alarmManager.cancel(pendingIntentGetBroadcast);
        // The local date-time is converted through the device's default zone to epoch
        // milliseconds; setAndAllowWhileIdle lets the alarm fire while the device is idle.
        alarmManager.setAndAllowWhileIdle(0, dateTimeAtTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), PendingIntent.getBroadcast(context, 144, new Intent(context, (Class<?>) OdbiorcaPrzypomnien.class), 201326592));
    }

    public static void showReminder(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String string = context.getString(R.string.app_full_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Opens a repository over the app's files and preferences so the method can read the
        // records and the reminder settings.
        LocalRepository localRepository = new LocalRepository(context, string);
        LocalDate localDateNow = LocalDate.now();
        SharedPreferences sharedPreferences = localRepository.prefs;
        // Reminders are on unless "przypominaj" has been stored as false.
        if (!sharedPreferences.getBoolean("przypominaj", true)) {
            return;
        }
        // Below API 33 no runtime permission is needed; from API 33 on, the method continues only
        // when the POST_NOTIFICATIONS permission is granted.
        if (Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
            String string2 = sharedPreferences.getString("przyp_dzien", "");
            if (string2 == null) {
                string2 = "";
            }
            // At most one reminder per day.
            if (string2.equals(localDateNow.toString())) {
                return;
            }
            // Takes a snapshot of the current records as classes, figures and passes.
            ScheduleData scheduleData = LocalRepository.buildData((Map) ((kotlinx.coroutines.flow.MutableStateFlow) localRepository.store.mutableRecords).getValue());
            ArrayList listR = PassCalculator.passesToRemind(scheduleData, localDateNow);
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listR, 10));
            Iterator it = listR.iterator();
            while (it.hasNext()) {
                Membership membership = (Membership) it.next();
                // Each pass chosen for a reminder adds exactly one line.
                PassState passState = PassCalculator.stateOf(scheduleData, membership, localDateNow);
                String strFormatEntries = TextFormat.formatEntries(passState.remaining);
                Integer num = passState.daysToExpiry;
                // Expiry wording: 0 days gives "ważny tylko dziś", 1 gives "ważny do jutra", and
                // any other value goes through formatDays, where null counts as 0.
                String strT = (num != null && num.intValue() == 0) ? "ważny tylko dziś" : (num != null && num.intValue() == 1) ? "ważny do jutra" : "ważny jeszcze " + TextFormat.formatDays(num != null ? num.intValue() : 0);
                StringBuilder sb = new StringBuilder("\ud83d\udc83 ");
                String str = membership.name;
                sb.append(str);
                sb.append(": zostało ");
                sb.append(strFormatEntries);
                sb.append(", ");
                sb.append(strT);
                // The English line gives only the remaining count and "expires soon", without the
                // exact number of days.
                StringBuilder sb2 = new StringBuilder("\ud83d\udc83 ");
                sb2.append(str);
                sb2.append(": ");
                sb2.append(passState.remaining);
                sb2.append(" classes left, expires soon");
                arrayList.add(TextFormat.localized(sb.toString(), sb2.toString()));
            }
            // With nothing to remind about, the method returns without saving the date, so a later
            // call on the same day can still post.
            if (arrayList.isEmpty()) {
                return;
            }
            String string3 = localDateNow.toString();
            Intrinsics.checkNotNullParameter(string3, "v");
            // The date is saved before posting, so a post that fails is not retried that day.
            sharedPreferences.edit().putString("przyp_dzien", string3).apply();
            // Builds the notification for channel id "tancerz".
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "tancerz");
            notificationBuilder.setSmallIcon(android.R.drawable.ic_popup_reminder);
            notificationBuilder.setContentTitle((CharSequence) kotlin.collections.CollectionsKt.first(arrayList));
            // The subtitle counts the lines after the first; for example, three lines give "and 2
            // more", and a single line leaves it empty.
            notificationBuilder.setContentText(arrayList.size() > 1 ? TextFormat.localized("i jeszcze " + (arrayList.size() - 1), "and " + (arrayList.size() - 1) + " more") : "");
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // The expanded text lists every line, joined with newlines.
            bigTextStyle.bigText(kotlin.collections.CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null));
            notificationBuilder.setStyle(bigTextStyle);
            // Tapping the notification opens MainActivity.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 67108864));
            notificationBuilder.setAutoCancel(true);
            Notification notificationA = notificationBuilder.build();
            Intrinsics.checkNotNullExpressionValue(notificationA, "build(...)");
            // Anything thrown while posting is kept as a failed result instead of leaving showReminder.
            try {
                NotificationManagerCompat.from(context).notify(1, notificationA);
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        }
    }
}
