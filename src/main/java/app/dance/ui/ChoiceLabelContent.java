/*
 * Draws a label for one target chosen by index. Index 0 shows a FigureLevel's label, index 1 shows a
 * LabeledChoice as its prefix and label joined by a space, and any other index shows a DisplayItem
 * through the item view.
 */
package app.dance.ui;

import functions.Callback2;

import material.TextLabels;

import runtime.Composer;

public final class ChoiceLabelContent implements Callback2 {

    public final int index;
    /**
     * The target is cast to the type its index expects only at draw time. Pairing a target with
     * the wrong index fails there with a ClassCastException.
     */
    public final Object target;

    public ChoiceLabelContent(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                Composer composer1 = (Composer) p1;
                // Drawing is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping.
                if ((((Number) p2).intValue() & 3) != 2 || !composer1.isSkipping()) {
                    FigureLevel level = (FigureLevel) this.target;
                    TextLabels.text(level.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 131070);
                } else {
                    composer1.skipToGroupEnd();
                }
                return core.UnitValue.instance;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    LabeledChoice room = (LabeledChoice) this.target;
                    // For prefix "A" and label "B" this yields "A B". An empty prefix still leaves
                    // a leading space.
                    String text = room.prefix + " " + room.label;
                    TextLabels.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return core.UnitValue.instance;
            default:
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    models.DisplayItem item = (models.DisplayItem) this.target;
                    views.ItemViews.itemView(item, null, null, null, null, composer, 8);
                }
                return core.UnitValue.instance;
        }
    }
}
