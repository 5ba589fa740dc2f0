/*
 * Renders a row of string chips bound to one MutableState that holds the chosen string, in one of
 * three forms picked by mode. Mode 1 lays out a flow row spaced by 4 and hands it a new instance
 * in mode 0 that shares the same list and state. Mode 0 emits a leading filter chip, selected when
 * the stored string is blank, then one filter chip per list entry, selected when the entry equals
 * the stored string. The default mode emits assist chips, one per entry, with no selected flag.
 * Click actions are cached in the composer so they are reused across passes.
 */
package app.dance.ui;

import app.dance.LabelContent;
import app.dance.StateAction;

import functions.Callback3;
import functions.ClickAction;

import intrinsics.Kotlin;

import java.util.Iterator;
import java.util.List;

import lambdas.ComposableContent;

import material.Chips;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.MutableState;

public final class OptionChipsContent implements Callback3 {

    /**
     * Selects the branch of invoke: 0 for the filter-chip row, 1 for the wrapper that nests a
     * mode-0 row, and any other value for the assist-chip row.
     */
    public final int mode;
    public final List items;
    /**
     * Holds the chosen string. It is read on every pass to decide which chip is selected, and it
     * is handed to each cached click action.
     */
    public final MutableState selected;

    public OptionChipsContent(List list, MutableState mutableState, int i2) {
        this.mode = i2;
        this.items = list;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        ComposableContent itemContent;
        core.UnitValue unit = core.UnitValue.instance;
        List list = this.items;
        EmptyMarker composerEmpty = ComposerEmpty.value;
        MutableState mutableState = this.selected;
        switch (this.mode) {

            case 0:
                layout.FlowRowScope rowScope = (layout.FlowRowScope) obj;
                Composer composer = (Composer) obj2;
                int i = intValue = ((Number) obj3).intValue();
                Kotlin.checkParameterNotNull(rowScope, "$this$FlowRow");
                // The body is skipped only when the flag test passes and the composer also allows
                // skipping. Otherwise every chip is emitted again, so the selection reflects the
                // current state.
                if ((i & 0x11) == 0x10 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int config = AppConfig.mode;
                    // The leading chip counts as selected when the stored string is blank. An
                    // empty or whitespace-only value therefore highlights it rather than any list
                    // entry.
                    boolean z = strings.StringChecks.isBlank((String) mutableState.getValue());
                    composer.startGroup(-750264319);
                    Object nextSlotForCache = composer.rememberedValue();
                    // The leading chip's action depends only on the state. It is created once, on
                    // the first pass when the slot still holds the empty marker, and reused after
                    // that.
                    if (nextSlotForCache == composerEmpty) {
                        nextSlotForCache = new StateAction(19, mutableState);
                        composer.updateRememberedValue(nextSlotForCache);
                    }
                    composer.endGroup(false);
                    Chips.filterChip(z, (ClickAction) nextSlotForCache, CommonContent.blankChipLabel, null, false, null, null, null, null, null, null, null, composer, 432, 0);

                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {

                        String next = (String) iterator.next();
                        // The comparison is by string equality, so if the list holds duplicates,
                        // every copy equal to the stored value shows as selected.
                        z = Kotlin.areEqual((String) mutableState.getValue(), next);

                        composer.startGroup(1263242175);
                        boolean z2 = composer.changed(next);
                        Object nextSlotForCache2 = composer.rememberedValue();

                        // The action is rebuilt when this entry's string changed or when the slot
                        // is still empty. A stable list keeps the same action object for each chip
                        // across passes.
                        if (z2 || nextSlotForCache2 == composerEmpty) {
                            nextSlotForCache2 = new SelectOptionAction(next, mutableState, 0);
                            composer.updateRememberedValue(nextSlotForCache2);
                        }
                        ClickAction onClick = (ClickAction) nextSlotForCache2;
                        composer.endGroup(false);
                        itemContent = lambdas.ComposableLambdas.remember(339783416, new LabelContent(next, 4), composer);
                        Chips.filterChip(z, onClick, itemContent, null, false, null, null, null, null, null, null, null, composer, 384, 0);
                    }
                }
                return unit;

            case 1:
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Kotlin.checkParameterNotNull(itemScope, "$this$item");
                if ((intValue2 & 0x11) == 0x10 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Nests a fresh mode-0 instance that shares this list and state, so a choice
                    // made in the inner chips is visible to anything else reading the same state.
                    layout.FlowRows.flowRow(null, layout.Arrangements.spacedBy(4), null, 0, 0, null, lambdas.ComposableLambdas.remember(169791637, new OptionChipsContent(list, mutableState, 0), composer2), composer2, 1572912);
                }
                return unit;

            default:
                layout.FlowRowScope rowScope2 = (layout.FlowRowScope) obj;
                Composer composer3 = (Composer) obj2;
                int i2 = intValue = ((Number) obj3).intValue();
                Kotlin.checkParameterNotNull(rowScope2, "$this$FlowRow");
                if ((i2 & 0x11) == 0x10 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {

                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {

                        String next = (String) iterator.next();
                        composer3.startGroup(-1393498957);
                        boolean noteTimeText = composer3.changed(next);
                        Object nextSlotForCache = composer3.rememberedValue();

                        if (noteTimeText || nextSlotForCache == composerEmpty) {
                            // Uses the same caching rule as mode 0, but the action is built with
                            // variant 1 and the chip takes no selected flag, so no entry is ever
                            // drawn as selected.
                            nextSlotForCache = new SelectOptionAction(next, mutableState, 1);
                            composer3.updateRememberedValue(nextSlotForCache);
                        }
                        ClickAction onClick2 = (ClickAction) nextSlotForCache;
                        composer3.endGroup(false);
                        itemContent = lambdas.ComposableLambdas.remember(-936954433, new LabelContent(next, 5), composer3);
                        Chips.assistChip(onClick2, itemContent, null, false, null, null, null, null, null, null, null, composer3, 48, 0);
                    }
                }
                return unit;
        }
    }
}
