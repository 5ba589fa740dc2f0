/*
 * Static helpers that turn numbers and dates into display text: durations, Polish day and entry
 * counts, prices, ISO date parsing with a fallback to the raw text, and the locale switch between
 * Polish and English.
 */
package app.dance.ui;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextFormat {
    // The date form of the lists and the report.
    private static final DateTimeFormatter listDate = DateTimeFormatter.ofPattern("d.MM.yyyy");

    public static final List styleNames = kotlin.collections.CollectionsKt.listOf(new String[]{"salsa", "bachata", "kizomba", "tango argentyńskie", "lindy hop", "west coast swing", "zouk", "walc angielski", "cha-cha", "rumba", "samba", "jive", "quickstep", "foxtrot", "hip-hop", "taniec współczesny"});

    public static final String formatDuration(int minutes) {
        String result;
        // 45 gives 45 min. 120 gives hours 2 and no remainder, so 2 h. 90 gives hours 1 and
        // remainder 30, which is appended as " 30 min". Any value under 60, negatives
        // included, takes the first branch.
        if (minutes < 60) {
            result = minutes + " min";
        } else {
            int hours = minutes / 60;
            int mins = minutes % 60;
            String rest = "";
            if (mins > 0) {
                rest = " " + mins + " min";
            }

            result = hours + " h" + rest;
        }

        return result;
    }

    // parses the leading yyyy-MM-dd part, null if it is not a valid date
    public static final LocalDate parseDate(String t) {
        Intrinsics.checkNotNullParameter(t, "t");

        Object result;
        try {
            // LocalDate.parse expects the ISO yyyy-MM-dd form. Any Throwable it raises becomes a
            // failed Result, and a failure is mapped to null instead of propagating.
            result = LocalDate.parse(kotlin.text.StringsKt.take(t, 10));
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        Object parsed;
        if (result instanceof kotlin.Result.Failure) {
            parsed = null;
        } else {
            parsed = result;
        }

        return (LocalDate) parsed;
    }

    public static final String formatIsoDate(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        LocalDate date = parseDate(t);
        String formatted;
        // Input that does not parse is returned unchanged rather than raising an error.
        if (date != null) {
            formatted = date.format(listDate);
            if (formatted != null) {
                return formatted;
            }
        }

        formatted = t;
        return formatted;
    }

    public static final String formatDays(int days) {
        // Only 1 takes dzień; 0, 2, 5 and every other count take dni.
        return days + " " + ((days == 1) ? "dzień" : "dni");
    }

    // Polish text when the default locale is Polish, English otherwise
    public static final String localized(String pl, String en) {
        Intrinsics.checkNotNullParameter(pl, "pl");
        Intrinsics.checkNotNullParameter(en, "en");
        return Intrinsics.areEqual(Locale.getDefault().getLanguage(), "pl") ? pl : en;
    }

    // count with the Polish plural form of "entry"
    public static final String formatEntries(int count) {
        String word;
        // 1 gives wejście, and 3 and 22 give wejścia. 13 gives wejść because its last two digits
        // fall between 12 and 14, and 0 or 5 also give wejść.
        if (count == 1) {
            word = "wejście";
        } else {
            int lastDigit = count % 10;
            if (2 <= lastDigit && lastDigit < 5) {
                int lastTwoDigits = count % 100;
                if (12 > lastTwoDigits || lastTwoDigits >= 15) {
                    word = "wejścia";
                } else {
                    word = "wejść";
                }
            } else {
                word = "wejść";
            }
        }

        return count + " " + word;
    }

    public static final String formatPrice(double amount) {
        String x;
        // Whole amounts print without decimals, so 120.0 shows as 120. Other amounts are formatted
        // to two places with Locale.ROOT, so 99.5 becomes 99.50 with a dot, whatever the device
        // locale, before the helper that receives '.' and ',' runs.
        if (amount % 1.0 == 0.0) {
            x = String.valueOf((long) amount);
        } else {
            x = kotlin.text.StringsKt.replace(String.format(Locale.ROOT, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)), '.', ',', false);
        }

        return x + " zł";
    }
}
