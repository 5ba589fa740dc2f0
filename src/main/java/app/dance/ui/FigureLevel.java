/* A figure's learning stage, in order: new, practising, mastered. */
package app.dance.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum FigureLevel {
    NOWA("nowa"),
    CWICZE("ćwiczę"),
    OPANOWANA("opanowana");

    public static final List<FigureLevel> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;

    FigureLevel(String label) {
        this.label = label;
    }
}
