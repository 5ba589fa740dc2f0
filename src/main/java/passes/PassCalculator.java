/*
 * Pass rules: a pass's entries are used by the classes that name it; it is active while it is not
 * archived, has entries left and has not expired. A reminder is due for an active pass, so one with
 * entries left, that ends within three days.
 */
package passes;

import app.dance.ui.ClassItem;
import app.dance.ui.Membership;
import app.dance.ui.PassState;
import app.dance.ui.ScheduleData;
import app.dance.ui.TextFormat;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

public final class PassCalculator {
    private PassCalculator() {
    }

    public static PassState stateOf(ScheduleData data, Membership pass, LocalDate date) {
        int used = 0;
        for (ClassItem item : data.classes) {
            if (pass.uuid.equals(item.passId)) {
                used++;
            }
        }
        int remaining = Math.max(0, pass.entries - used);
        LocalDate end = TextFormat.parseDate(pass.validUntil);
        Integer daysLeft = end == null ? null : (int) ChronoUnit.DAYS.between(date, end);
        boolean active = !pass.archived && remaining > 0 && (daysLeft == null || daysLeft >= 0);
        return new PassState(used, remaining, daysLeft, active);
    }

    public static ArrayList<Membership> passesToRemind(ScheduleData data, LocalDate date) {
        ArrayList<Membership> due = new ArrayList<>();
        for (Membership pass : data.passes) {
            PassState state = stateOf(data, pass, date);
            if (state.active && state.daysToExpiry != null && state.daysToExpiry <= 3) {
                due.add(pass);
            }
        }
        return due;
    }
}
