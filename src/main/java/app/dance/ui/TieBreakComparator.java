/*
 * A comparator that orders by first and, on a tie, by the key that kind names: 2 a class's style,
 * 3 a figure's stage, 4 a figure's name ignoring case, 5 a pass's start date, newest first.
 */
package app.dance.ui;

import java.util.Comparator;
import java.util.Locale;

public final class TieBreakComparator implements Comparator<Object> {
    private final Comparator first;
    private final int kind;

    public TieBreakComparator(Comparator first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        if (result != 0) {
            return result;
        }
        switch (kind) {
            case 2:
                return ((ClassItem) a).style.compareTo(((ClassItem) b).style);
            case 3:
                return ((Figure) a).stage.compareTo(((Figure) b).stage);
            case 4:
                return ((Figure) a).name.toLowerCase(Locale.ROOT).compareTo(((Figure) b).name.toLowerCase(Locale.ROOT));
            default:
                return ((Membership) b).validFrom.compareTo(((Membership) a).validFrom);
        }
    }
}
