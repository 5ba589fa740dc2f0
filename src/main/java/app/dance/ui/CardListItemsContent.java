/*
 * Renders one row of a lazy list as a clickable card, in one of two modes fixed by the constructor
 * used. Mode 0 shows a Figure with a ScreenContent body built from the repository and date. Mode 1
 * shows a Membership with a PassContent body and a pass state computed from ScheduleData for the
 * given date. In both modes the row index picks the item, the click action is cached per item and
 * built with the shared selected state, and a changed-flag mask decides whether the row may skip.
 */
package app.dance.ui;

import app.dance.PassContent;

import functions.Callback4;
import functions.ClickAction;

import intrinsics.Kotlin;
import intrinsics.LambdaBase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lambdas.ComposableContent;

import modifiers.EmptyModifier;
import modifiers.Modifier;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.MutableState;

public final class CardListItemsContent extends LambdaBase implements Callback4 {

    public final int mode;
    public final List items;
    public final MutableState selected;
    /**
     * Holds the LocalRepository in mode 0 and the ScheduleData in mode 1. It is cast back to the
     * matching type in invoke.
     */
    public final Object extra;
    /**
     * Mode 1 requires a non-null date; checkNotNull fails the row otherwise.
     */
    public final LocalDate date;

    /**
     * Mode 0 constructor. Its argument order differs from the mode 1 constructor below, which
     * takes the list, schedule, date and state.
     */
    public CardListItemsContent(ArrayList arrayList, MutableState mutableState, LocalRepository localRepository, LocalDate date) {
        super(4);
        this.mode = 0;
        this.items = arrayList;
        this.selected = mutableState;
        this.extra = localRepository;
        this.date = date;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        int i12;
        switch (this.mode) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int i = intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int i2 = ((Number) obj4).intValue();
                // Builds the row's flags. When the caller left the scope bits unset, 4 marks a
                // changed scope and 2 an unchanged one. The index bits likewise get 32 if the
                // index changed or 16 if it did not.
                i12 = i2 & 6;
                if (i12 == 0) {
                    int i3 = composer.changed(itemScope) ? 4 : 2;
                    i12 = i3 | i2;
                } else {
                    i12 = i2;
                }
                int i4 = 16;
                if ((i2 & 48) == 0) {
                    boolean matchesText = composer.changedInt(i);
                    if (matchesText) {
                        i4 = 32;
                    }
                    i12 |= i4;
                }
                // Skipping needs (flags & 147) == 146. With incoming 128, an unchanged scope (2)
                // and an unchanged index (16), the flags are 146 and the row may skip. A changed
                // index gives 128|2|32 = 162, which masks to 130, so the row is redrawn.
                if ((i12 & 147) != 146 || !composer.isSkipping()) {
                    // Index i must lie within items, because the list is read directly.
                    Figure shiftName = (Figure) this.items.get(i);
                    composer.startGroup(-1434247015);
                    EmptyModifier emptyModifier = EmptyModifier.instance;
                    composer.startGroup(-1293192192);
                    boolean shiftType = composer.changed(shiftName);
                    Object nextSlotForCache = composer.rememberedValue();
                    EmptyMarker ce = ComposerEmpty.value;

                    // The action is reused until a different Figure appears at this index, and
                    // then it is rebuilt for the new item.
                    if (shiftType || nextSlotForCache == ce) {
                        nextSlotForCache = new actions.SelectItemAction(shiftName, 1, this.selected);
                        composer.updateRememberedValue(nextSlotForCache);
                    }
                    composer.endGroup(false);

                    ClickAction onClick = (ClickAction) nextSlotForCache;
                    Modifier modifier = androidx.compose.foundation.a_2.d(emptyModifier, false, null, onClick, 7);
                    // Every row's body gets the same repository and date, using ScreenContent
                    // variant 2.
                    ComposableContent itemContent = lambdas.ComposableLambdas.remember(-588940208, new ScreenContent(shiftName, (LocalRepository) this.extra, this.date, 2), composer);

                    FormComponents.card(modifier, itemContent, composer, 48, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return core.UnitValue.instance;
            }
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope2 = (androidx.compose.foundation.lazy.a_2) obj;
                int i2 = intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int i = ((Number) obj4).intValue();
                i12 = i & 6;
                if (i12 == 0) {
                    i12 = i | (composer.changed(itemScope2) ? 4 : 2);
                } else {
                    i12 = i;
                }
                int i4 = 16;
                if ((i & 48) == 0) {
                    boolean matchesText = composer.changedInt(i2);
                    if (matchesText) {
                        i4 = 32;
                    }
                    i12 |= i4;
                }
                if ((i12 & 147) != 146 || !composer.isSkipping()) {
                    Membership entityType = (Membership) items.get(i2);
                    composer.startGroup(620526536);
                    Kotlin.checkNotNull(this.date);
                    // The pass state is recomputed on every pass that is not skipped rather than
                    // cached, so it follows the current schedule and date.
                    PassState deleteState = rules.PassRules.computeState((ScheduleData) extra, entityType, this.date);
                    EmptyModifier emptyModifier2 = EmptyModifier.instance;
                    composer.startGroup(-2058192104);
                    boolean entityType2 = composer.changed(entityType);
                    Object nextSlotForCache2 = composer.rememberedValue();
                    EmptyMarker ce = ComposerEmpty.value;

                    if (entityType2 || nextSlotForCache2 == ce) {
                        nextSlotForCache2 = new actions.SelectItemAction(entityType, 2, this.selected);
                        composer.updateRememberedValue(nextSlotForCache2);
                    }
                    composer.endGroup(false);
                    ClickAction onClick2 = (ClickAction) nextSlotForCache2;

                    Modifier d2 = androidx.compose.foundation.a_2.d(emptyModifier2, false, null, onClick2, 7);
                    ComposableContent itemContent2 = lambdas.ComposableLambdas.remember(-845007047, new PassContent(entityType, 2, deleteState), composer);
                    FormComponents.card(d2, itemContent2, composer, 48, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return core.UnitValue.instance;
            }
        }
    }

    /**
     * Mode 1 constructor. The list entries must be Membership objects and the state receives click
     * selections.
     */
    public CardListItemsContent(List list, ScheduleData scheduleData, LocalDate date, MutableState mutableState) {
        super(4);
        this.mode = 1;
        this.items = list;
        this.extra = scheduleData;
        this.date = date;
        this.selected = mutableState;
    }
}
