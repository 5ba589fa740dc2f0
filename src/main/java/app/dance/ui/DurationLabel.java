/*
 * Composable Function2 that shows the minutes value through TextFormat.formatDuration, leaving
 * every other G3_2.b argument at its default; for example, 135 minutes splits into hours 2 and
 * remainder 15.
 */
package app.dance.ui;

import S.G3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DurationLabel implements Function2 {
    public final int minutes;

    public DurationLabel(int minutes) {
        this.minutes = minutes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        V.p_2 composer = (V.p_2) composerArg;
        // When the flag bits masked by 3 equal 2 and composer.z() is true, composer.N() runs and
        // no text is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            G3_2.b(TextFormat.formatDuration(minutes),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070);
        }

        return Unit.INSTANCE;
    }
}
