/*
 * Fills a flow row with filter chips bound to one text state. A leading chip's selection follows
 * M3.h.o0 on the current value, and its click runs a TextSetter on that state. Then comes one chip
 * per Membership in chips, in list order, selected when the state equals the pass's uuid. Each
 * pass chip's click runs an ActionTask built with the pass and the state, and its content is a
 * ChipContent for the pass, summary and date.
 */
package app.dance.ui;

import S.d0_2;

import V.Y_2;

import app.dance.ActionTask;
import app.dance.components.ChipContent;
import app.dance.components.TextSetter;

import java.time.LocalDate;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChipRow implements Function3 {
    public final ArrayList chips;
    public final Y_2 selected;
    public final ScheduleData summary;
    public final LocalDate date;

    public ChipRow(ArrayList chips,
    Y_2 selected,
    ScheduleData summary,
    LocalDate date) {
        this.chips = chips;
        this.selected = selected;
        this.summary = summary;
        this.date = date;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        A.Y_2 flowRowScope = (A.Y_2) receiver;
        V.p_2 composer = (V.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        if ((changed & 0x11) == 16 && composer.z()) {
            composer.N();
        } else {
            Y_2 selected = this.selected;
            boolean selectionBlank = kotlin.text.StringsKt.isBlank((String) selected.getValue());
            composer.S(938904085);
            Object clearAction = composer.I();
            V.S_2 empty = V.l_2.a;
            // The TextSetter is created only when the slot holds V.l_2.a and is reused afterwards;
            // it captures only selected.
            if (clearAction == empty) {
                clearAction = new TextSetter(22, selected);
                composer.c0(clearAction);
            }

            Function0 onClear = (Function0) clearAction;
            composer.p(false);
            d0_2.c(selectionBlank, onClear, ScreenLambdas.allChipLabel, null, false, null, null, null, null, null, null,
                    null, composer, 432, 0);
            LocalDate date = this.date;
            for (Membership pass : (ArrayList<Membership>) chips) {
                boolean isSelected = Intrinsics.areEqual((String) selected.getValue(), pass.uuid);
                composer.S(-1393460392);
                boolean passChanged = composer.f(pass);
                Object selectAction = composer.I();
                // Only composer.f(pass) and the V.l_2.a marker decide whether the action is
                // rebuilt. The state is read fresh on every run for isSelected, so a changed value
                // still updates the highlight.
                if (passChanged || selectAction == empty) {
                    selectAction = new ActionTask(pass, 11, selected);
                    composer.c0(selectAction);
                }

                Function0 onSelect = (Function0) selectAction;
                composer.p(false);
                d0_2.c(isSelected, onSelect, d0.f_2.b(1294436474, new ChipContent(pass, summary, date, 5), composer), null,
                        false, null, null, null, null, null, null, null, composer, 384, 0);
            }

        }

        return Unit.INSTANCE;
    }
}
