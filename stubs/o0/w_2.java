/*
 * Stand-in for the helpers that the app's build placed under o0.w_2: the date format that the
 * lists show and the reminder's notification channel "tancerz".
 */
package o0;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.format.DateTimeFormatter;

public final class w_2 {
    private w_2() {
    }

    public static DateTimeFormatter q() {
        return DateTimeFormatter.ofPattern("d.MM.yyyy");
    }

    public static NotificationChannel d(CharSequence name) {
        return new NotificationChannel("tancerz", name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
