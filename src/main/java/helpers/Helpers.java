/* Figures for the report and the class statistics. */
package helpers;

import app.dance.ui.ClassItem;
import app.dance.ui.ScheduleData;
import app.dance.ui.TextFormat;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class Helpers {
    private Helpers() {
    }

    // Minutes per style for the classes of one year, most first, as (style, minutes) pairs.
    public static ArrayList<Pair<String, Integer>> minutesByStyle(ScheduleData data, int year) {
        Map<String, Integer> minutes = new LinkedHashMap<>();
        for (ClassItem item : data.classes) {
            LocalDate date = TextFormat.parseDate(item.date);
            if (date != null && date.getYear() == year) {
                minutes.merge(item.style, item.minutes, Integer::sum);
            }
        }
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : minutes.entrySet()) {
            pairs.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        pairs.sort((a, b) -> b.getSecond() - a.getSecond());
        return pairs;
    }
}
