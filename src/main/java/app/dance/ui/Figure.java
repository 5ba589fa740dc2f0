/*
 * Immutable record of a dance figure with seven fields, plus value equality, hashing and a
 * labelled Figura(...) toString. The main constructor rejects a null stage, description, addedDate
 * or mastered value but leaves uuid, name and style unchecked. copy derives a copy with
 * chosen fields kept, and the masked constructor fills in default values.
 */
package app.dance.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Figure {
    public final String uuid;
    public final String name;
    public final String style;
    public final FigureLevel stage;
    public final String description;
    public final String addedDate;
    public final String mastered;

    public Figure(String uuid, String name, String style, FigureLevel etap, String opis,
            String dodana, String opanowana) {
        Intrinsics.checkNotNullParameter(etap, "etap");
        Intrinsics.checkNotNullParameter(opis, "opis");
        Intrinsics.checkNotNullParameter(dodana, "dodana");
        Intrinsics.checkNotNullParameter(opanowana, "opanowana");
        this.uuid = uuid;
        this.name = name;
        this.style = style;
        this.stage = etap;
        this.description = opis;
        this.addedDate = dodana;
        this.mastered = opanowana;
    }

    // a set bit in mask keeps the original field instead of the argument; uuid is always kept
    public static Figure copy(Figure figure, String name, String style, FigureLevel stage, String description,
            String addedDate, String mastered, int mask) {
        // Bits: 2 keeps name, 4 keeps style, 0x10 keeps description and 0x20 keeps addedDate. For
        // example, mask 0x22 keeps name and addedDate from figure and takes style and description
        // from the arguments. The result is then null-checked here, and the main constructor
        // checks mastered.
        String uuid = figure.uuid;
        String newName = (mask & 2) != 0 ? figure.name : name;
        String newStyle = (mask & 4) != 0 ? figure.style : style;
        String newDescription = (mask & 0x10) != 0 ? figure.description : description;
        String newAddedDate = (mask & 0x20) != 0 ? figure.addedDate : addedDate;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(newName, "nazwa");
        Intrinsics.checkNotNullParameter(newStyle, "styl");
        Intrinsics.checkNotNullParameter(stage, "etap");
        Intrinsics.checkNotNullParameter(newDescription, "opis");
        Intrinsics.checkNotNullParameter(newAddedDate, "dodana");
        return new Figure(uuid, newName, newStyle, stage, newDescription, newAddedDate, mastered);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Figura(uuid=").append(this.uuid).append(", nazwa=").append(this.name)
                .append(", styl=").append(this.style).append(", etap=").append(this.stage).append(", opis=")
                .append(this.description).append(", dodana=").append(this.addedDate).append(", opanowana=")
                .append(this.mastered).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Starts from uuid.hashCode() * 31 and passes name, style, stage, description and
        // addedDate in with the factor 31, then adds mastered.hashCode(); it reads the same
        // seven fields that equals compares.
        int result = ((this.uuid.hashCode() * 31 + this.name.hashCode()) * 31 + this.style.hashCode()) * 31;
        result = (((this.stage.hashCode() + result) * 31 + this.description.hashCode()) * 31 + this.addedDate.hashCode()) * 31;
        return this.mastered.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Figure)) {
            return false;
        } else {
            Figure figure = (Figure) other;
            if (!Intrinsics.areEqual(this.uuid, figure.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, figure.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.style, figure.style)) {
                return false;
            } else if (this.stage != figure.stage) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, figure.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addedDate, figure.addedDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mastered, figure.mastered);
            }
        }
    }

    public Figure(String nazwa, String styl, FigureLevel etap, String opis, String dodana, int mask) {
        // Bit 8 replaces the stage argument with FigureLevel.NOWA and bit 0x10 replaces the
        // description with an empty string; uuid and mastered are always empty strings here. For
        // example, mask 0x18 yields stage NOWA and an empty description whatever etap and opis
        // hold.
        this("", nazwa, styl, (mask & 8) != 0 ? FigureLevel.NOWA : etap, (mask & 0x10) != 0 ? "" : opis, dodana, "");
    }
}
