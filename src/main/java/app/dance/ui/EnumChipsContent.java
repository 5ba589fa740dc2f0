/*
 * Emits one filter chip per enum entry, bound to a MutableState that holds the chosen entry. Mode
 * 0 walks FigureLevel.ENTRIES and any other mode walks ClassType.ENTRIES. In both, a chip is
 * selected when the state holds that very entry, and its label comes from ChoiceLabelContent with
 * the matching index. Click actions are cached in the composer for each chip and recreated only
 * when their keyed inputs change. CardEditFormContent uses mode 0 for its type row.
 */
package app.dance.ui;

import app.dance.ActionTask;

import functions.Callback3;
import functions.ClickAction;

import intrinsics.Kotlin;

import java.util.Iterator;

import lambdas.ComposableContent;

import material.Chips;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.MutableState;

public final class EnumChipsContent implements Callback3 {

    /**
     * 0 selects the FigureLevel row; every other value selects the LabeledChoice row.
     */
    public final int mode;
    public final MutableState selected;

    public EnumChipsContent(int i2, MutableState mutableState) {
        this.mode = i2;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        ComposableContent itemContent;
        core.UnitValue unit = core.UnitValue.instance;
        EmptyMarker ce = ComposerEmpty.value;
        MutableState mutableState = this.selected;
        switch (this.mode) {
            case 0:


                layout.FlowRowScope rowScope = (layout.FlowRowScope) obj;
                Composer composer = (Composer) obj2;
                int i = intValue = ((Number) obj3).intValue();
                Kotlin.checkParameterNotNull(rowScope, "$this$FlowRow");
                if ((i & 0x11) == 0x10 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {

                    Iterator iterator = FigureLevel.ENTRIES.iterator();

                    while (iterator.hasNext()) {

                        Object next = iterator.next();
                        int config = AppConfig.mode;
                        // Selection is by reference, which fits enum constants. Exactly one chip
                        // is selected when the state holds an entry, and none when it holds null
                        // or a value that is not an entry.
                        boolean z = mutableState.getValue() == next;

                        composer.startGroup(-1293114979);
                        // The non-short-circuit | makes both comparisons run on every pass. The
                        // cached action is replaced if either the state object or the entry
                        // changed.
                        boolean z2 = composer.changed(mutableState) | composer.changed(next);
                        Object nextSlotForCache = composer.rememberedValue();

                        if (z2 || nextSlotForCache == ce) {
                            nextSlotForCache = new ActionTask(next, 8, mutableState);
                            composer.updateRememberedValue(nextSlotForCache);
                        }
                        ClickAction actionTask = (ClickAction) nextSlotForCache;
                        composer.endGroup(false);
                        // Index 0 makes the label show the FigureLevel's label text.
                        itemContent = lambdas.ComposableLambdas.remember(964283778, new ChoiceLabelContent(next, 0), composer);
                        Chips.filterChip(z, actionTask, itemContent, null, false, null, null, null, null, null, null, null, composer, 384, 0);
                    }
                }
                return unit;


            default:


                layout.FlowRowScope rowScope2 = (layout.FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Kotlin.checkParameterNotNull(rowScope2, "$this$FlowRow");
                if ((intValue2 & 0x11) == 0x10 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Iterator iterator = ClassType.ENTRIES.iterator();

                    while (iterator.hasNext()) {

                        Object next = iterator.next();

                        boolean z = mutableState.getValue() == next;
                        composer2.startGroup(-1393494125);
                        // Only the entry is keyed here. The cached action therefore stays bound to
                        // the state it was first built with for as long as the entry is unchanged.
                        boolean z2 = composer2.changed(next);
                        Object nextSlotForCache = composer2.rememberedValue();

                        if (z2 || nextSlotForCache == ce) {
                            nextSlotForCache = new ActionTask(next, 10, mutableState);
                            composer2.updateRememberedValue(nextSlotForCache);
                        }
                        ClickAction actionTask = (ClickAction) nextSlotForCache;
                        composer2.endGroup(false);
                        // Index 1 makes the label read prefix, a space, then label.
                        itemContent = lambdas.ComposableLambdas.remember(-1037978293, new ChoiceLabelContent(next, 1), composer2);
                        Chips.filterChip(z, actionTask, itemContent, null, false, null, null, null, null, null, null, null, composer2, 384, 0);
                    }
                }
                return unit;
        }
    }
}
