/*
 * The app's chosen language. From API 33 the platform keeps it (localeService); below, the request
 * is kept here and applyAll sets it as the default locale and recreates the open activities.
 */
package localization;

import android.app.Activity;
import android.os.Build;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleDelegate {
    public static final Object LOCK = new Object();
    public static final LocaleExecutor executor = new LocaleExecutor();
    public static LocaleListCompat requestedLocales = LocaleListCompat.getEmptyLocaleList();
    // The activities that show the app; each one adds itself when it is created.
    public static final List<Activity> activities = new ArrayList<>();

    private LocaleDelegate() {
    }

    public static Object localeService() {
        if (Build.VERSION.SDK_INT < 33 || activities.isEmpty()) {
            return null;
        }
        return activities.get(0).getSystemService("locale");
    }

    public static void applyAll() {
        Locale locale = requestedLocales.isEmpty() ? Locale.getDefault() : requestedLocales.get(0);
        Locale.setDefault(locale);
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }
}
