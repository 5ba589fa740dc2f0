package localization;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleServiceApi {
    private LocaleServiceApi() {
    }

    // service is the platform's LocaleManager (API 33 and above).
    public static void setLocales(Object service, LocaleList locales) {
        ((LocaleManager) service).setApplicationLocales(locales);
    }
}
