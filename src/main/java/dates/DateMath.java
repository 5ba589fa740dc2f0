/* Date rules for passes: a pass runs for one month from its first day. */
package dates;

import java.time.LocalDate;

public final class DateMath {
    private DateMath() {
    }

    // The last day of a pass that starts on start.
    public static LocalDate defaultEndDate(LocalDate start) {
        return start.plusMonths(1).minusDays(1);
    }
}
