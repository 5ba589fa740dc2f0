/*
 * A single Comparator whose behaviour is picked by kind: 0 orders figures by style ignoring case,
 * 1 orders memberships by their archived flag, 2 orders classes by date with the arguments
 * swapped, and 3 or any other value orders map entries by their Integer value with the arguments
 * swapped.
 */
package app.dance.ui;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String lowerCase = ((Figure) obj).style.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((Figure) obj2).style.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((Membership) obj).archived, ((Membership) obj2).archived);
            case 2:
                // obj2 is passed first, which reverses the order compared with cases 0 and 1.
                return kotlin.comparisons.ComparisonsKt.compareValues(((ClassItem) obj2).date, ((ClassItem) obj).date);
            case 3:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getValue(), (Integer) ((Map.Entry) obj).getValue());
        }
    }
}
