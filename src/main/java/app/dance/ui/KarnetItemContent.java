/*
 * Emits one clickable card per lazy list index. invoke reads items at that index, caches an
 * ItemClick bound to onSelect and the item, and passes a PassContent for the item and summary as
 * the card body.
 */
package app.dance.ui;

import app.dance.PassContent;
import app.dance.schedule.ItemClick;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class KarnetItemContent extends Lambda implements Function4 {
    public final List items;
    public final D3.c_2 onSelect;
    public final ScheduleData summary;

    public KarnetItemContent(List items,
    D3.c_2 onSelect,
    ScheduleData summary) {
        super(4);
        this.items = items;
        this.onSelect = onSelect;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object itemsScope, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) itemsScope;
        int index = ((Number) indexArg).intValue();
        V.p_2 composer = (V.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Flag bits are folded in before the bypass test. For example, changed 0x80 with
        // composer.f(scope) false gives 0x82, and composer.d(index) false adds 16, making 0x92
        // (146), which bypasses when composer.z() is true. A true from either check sets 4 or 32
        // instead, so the body runs.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.z()) {
            composer.N();
        } else {
            // index must be within items, otherwise get throws before any group is opened.
            ClassItem item = (ClassItem) items.get(index);
            composer.S(-6444034);
            h0.l_2 modifier = h0.l_2.a;
            composer.S(1246718063);
            D3.c_2 onSelect = this.onSelect;
            // The single | runs composer.f on both onSelect and item. The ItemClick is rebuilt
            // only when either call returns true or the slot holds V.l_2.a.
            boolean invalid = composer.f(onSelect) | composer.f(item);
            Object clickAction = composer.I();
            if (invalid || clickAction == V.l_2.a) {
                clickAction = new ItemClick(onSelect, 4, item);
                composer.c0(clickAction);
            }

            Function0 onClick = (Function0) clickAction;
            composer.p(false);
            Card.card(androidx.compose.foundation.a_2.d(modifier, false, null, onClick, 7),
                    d0.f_2.b(-1899011138, new PassContent(item, 3, this.summary), composer), composer, 48, 0);
            composer.p(false);
        }

        return Unit.INSTANCE;
    }
}
