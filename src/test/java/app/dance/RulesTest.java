/*
 * Checks pure parsing, formatting and grouping helpers without Android. It covers dates that don't
 * parse, amounts written with a comma decimal and currency text, ISO week keys across the year
 * end, and per-style minute totals for one year, largest first.
 */
package app.dance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

import app.dance.ui.ClassItem;
import app.dance.ui.PassScreenParts;
import app.dance.ui.ScheduleData;
import app.dance.ui.TextFormat;

import helpers.Helpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;

public class RulesTest {
    @Test
    public void datesAndAmountsThatDoNotParse() {
        // A day that doesn't exist gives null rather than a rolled-over date.
        assertNull(TextFormat.parseDate("31.02.2026"));
        // A time part is dropped and only the date is kept.
        assertEquals(LocalDate.of(2026, 3, 1), TextFormat.parseDate("2026-03-01T10:00"));
        // Text that isn't a date comes back unchanged.
        assertEquals("jutro", TextFormat.formatIsoDate("jutro"));
        // An amount that doesn't parse gives 0.0.
        assertEquals(0.0, PassScreenParts.parseAmount("dużo"), 0.0);
        assertEquals(120.5, PassScreenParts.parseAmount("120,50 zł"), 0.0);
        // Fractional amounts show two decimals with a comma; whole amounts show no decimals.
        assertEquals("99,50", PassScreenParts.formatAmount(99.5));
        assertEquals("120", PassScreenParts.formatAmount(120.0));
    }

    @Test
    public void weeksRunAcrossTheYearEnd() {
        // 2026-12-31 and 2027-01-01 fall in the same ISO week; the week before is another.
        assertEquals(PassScreenParts.weekKey(LocalDate.of(2026, 12, 31)), PassScreenParts.weekKey(LocalDate.of(2027, 1, 1)));
        // A Sunday and the Monday after it fall in different ISO weeks.
        assertNotEquals(PassScreenParts.weekKey(LocalDate.of(2026, 12, 27)), PassScreenParts.weekKey(LocalDate.of(2026, 12, 28)));
        // previousWeek moves back into the week before.
        assertEquals(PassScreenParts.weekKey(LocalDate.of(2026, 12, 21)),
                PassScreenParts.weekKey(PassScreenParts.previousWeek(LocalDate.of(2026, 12, 28))));
    }

    @Test
    public void minutesPerStyleCountOnlyTheYearMostFirst() {
        ScheduleData data = new ScheduleData(Arrays.asList(
                new ClassItem("2026-12-30", "salsa", null, 60, "", null, null, null, 328),
                new ClassItem("2027-01-02", "salsa", null, 90, "", null, null, null, 328),
                new ClassItem("2027-01-03", "bachata", null, 120, "", null, null, null, 328)),
                Collections.emptyList(), Collections.emptyList());
        // The December class lies outside 2027 and is dropped, so salsa counts only its 90
        // minutes. Bachata's 120 minutes come first.
        assertEquals(Arrays.asList(new Pair<>("bachata", 120), new Pair<>("salsa", 90)), Helpers.minutesByStyle(data, 2027));
    }
}
