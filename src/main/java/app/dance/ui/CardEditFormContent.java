/*
 * Lays out the card edit form as a column spaced by 8, holding a name field, a style field, a row
 * of type chips and a notes field, each bound to its own MutableState. The column's layout node is
 * opened first and given its measure policy, scope, key hash and modifier before any child is
 * emitted. The closing endGroup(true) ends that node after the notes field. Each text field's
 * change callback is cached per state and rebuilt only when that state object changes.
 */
package app.dance.ui;

import app.dance.StateUpdater;

import com.google.android.gms.internal.ads.E6;

import functions.Callback1;
import functions.Callback2;

import intrinsics.Kotlin;

import lambdas.ComposableContent;

import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.FlowRows;
import layout.Spacing;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.Modifier;
import modifiers.Modifiers;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.SnapshotStates;

import uinode.NodeFactory;
import uinode.NodeSetter;
import uinode.UiNode;
import uinode.UiNodeSetters;

public final class CardEditFormContent implements Callback2 {

    /**
     * Text for the name field. The other three states feed the style field, the notes field and
     * the type chips in the same way.
     */
    public final MutableState nameState;
    public final MutableState styleState;
    public final MutableState notesState;
    public final MutableState typeState;

    public CardEditFormContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.nameState = mutableState;
        this.styleState = mutableState2;
        this.notesState = mutableState3;
        this.typeState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;

        // The form is redrawn unless the low two flag bits equal 2 and the composer allows
        // skipping. In that case the whole column is left as it was.
        if ((((Number) obj2).intValue() & 0x3) != 0x2 || !composer2.isSkipping()) {

            Spacing spacing = Arrangements.spacedBy(8);
            EmptyModifier emptyModifier = EmptyModifier.instance;
            ColumnPolicy policy = Columns.measurePolicy(spacing, Alignments.defaultHorizontal, composer2, 6);
            int i = composer2.compoundKeyHash;
            CompositionScope r = composer2.currentScope();
            Modifier modifier = Modifiers.materialize(composer2, emptyModifier);
            UiNode.instance.getClass();
            NodeFactory nodeFactory = UiNodeSetters.factory;
            composer2.startNode();

            // A new node is created on first insertion; on later passes the existing node is
            // reused.
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            SnapshotStates.update(UiNodeSetters.measurePolicySetter, composer2, policy);
            SnapshotStates.update(UiNodeSetters.scopeSetter, composer2, r);
            NodeSetter nodeSetter = UiNodeSetters.keyHashSetter;
            // The key hash is passed on only when the node is new or the remembered hash differs
            // from the current compoundKeyHash.
            if (composer2.inserting || !Kotlin.areEqual(composer2.rememberedValue(), i)) {
                E6.p(i, composer2, i, nodeSetter);
            }
            SnapshotStates.update(UiNodeSetters.modifierSetter, composer2, modifier);

            MutableState mutableState = this.nameState;
            String value = (String) mutableState.getValue();
            // Each field repeats the same pattern under its own group: read the current text, then
            // reuse or rebuild the StateUpdater keyed on that state object.
            composer2.startGroup(347155177);
            boolean z = composer2.changed(mutableState);
            Object nextSlotForCache = composer2.rememberedValue();
            EmptyMarker composerEmpty = ComposerEmpty.value;

            if (z || nextSlotForCache == composerEmpty) {
                nextSlotForCache = new StateUpdater(20, mutableState);
                composer2.updateRememberedValue(nextSlotForCache);
            }
            composer2.endGroup(false);

            FormComponents.textField(value, (Callback1) nextSlotForCache, Localization.localized("Nazwa", "Name"), null, 0, 0, composer2, 0, 56);

            MutableState mutableState2 = this.styleState;
            value = (String) mutableState2.getValue();
            composer2.startGroup(347156809);
            z = composer2.changed(mutableState2);
            nextSlotForCache = composer2.rememberedValue();
            if (z || nextSlotForCache == composerEmpty) {
                nextSlotForCache = new StateUpdater(21, mutableState2);
                composer2.updateRememberedValue(nextSlotForCache);
            }
            composer2.endGroup(false);
            FormComponents.textField(value, (Callback1) nextSlotForCache, Localization.localized("Styl", "Style"), null, 0, 0, composer2, 0, 56);

            // Type selection is delegated to EnumChipsContent mode 0, so the chips compare
            // typeState's value against each FigureLevel entry by reference.
            ComposableContent itemContent = lambdas.ComposableLambdas.remember(-1364457396, new EnumChipsContent(0, this.typeState), composer2);
            FlowRows.flowRow(null, Arrangements.spacedBy(4), null, 0, 0, null, itemContent, composer2, 1572912);

            MutableState mutableState3 = this.notesState;
            value = (String) mutableState3.getValue();
            composer2.startGroup(347164010);
            z = composer2.changed(mutableState3);
            nextSlotForCache = composer2.rememberedValue();
            if (z || nextSlotForCache == composerEmpty) {
                nextSlotForCache = new StateUpdater(22, mutableState3);
                composer2.updateRememberedValue(nextSlotForCache);
            }
            composer2.endGroup(false);
            // The notes field is the only one given 3 as its fifth argument, along with different
            // flag values. Its label takes the same two-string localized form as the other fields.
            FormComponents.textField(value, (Callback1) nextSlotForCache, Localization.localized("Opis / wskaz\u00F3wki", "Notes"), null, 3, 0, composer2, 24576, 40);
            // Closes the node group opened by startNode. It runs after every child has been
            // emitted, so all four fields land inside the column.
            composer2.endGroup(true);

        } else {
            composer2.skipToGroupEnd();
        }
        return core.UnitValue.instance;
    }
}
