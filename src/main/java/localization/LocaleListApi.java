package localization;

import android.os.LocaleList;

public final class LocaleListApi {
    private LocaleListApi() {
    }

    public static LocaleList fromTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
