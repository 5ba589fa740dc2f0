/* The kind of a logged class, with the label that the chips and the report show. */
package app.dance.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ClassType {
    KURS("kurs"),
    LEKCJA("lekcja"),
    PRAKTIS("praktis"),
    IMPREZA("impreza");

    public static final List<ClassType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;

    ClassType(String label) {
        this.label = label;
    }
}
