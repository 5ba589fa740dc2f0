/* A figure's learning stage, in order: new, practising, mastered. */
package app.dance.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Weekday {
    NOWA("nowa"),
    CWICZE("ćwiczę"),
    OPANOWANA("opanowana");

    public static final List<Weekday> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;

    Weekday(String label) {
        this.label = label;
    }
}
