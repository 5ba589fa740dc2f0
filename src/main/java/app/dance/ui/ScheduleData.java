/* A snapshot of the local records: classes newest first, figures and passes, as buildData sorts them. */
package app.dance.ui;

import java.util.List;

public final class ScheduleData {
    public final List<ClassItem> classes;
    public final List<Figure> figures;
    public final List<Membership> passes;

    public ScheduleData(List classes, List figures, List passes) {
        this.classes = classes;
        this.figures = figures;
        this.passes = passes;
    }
}
