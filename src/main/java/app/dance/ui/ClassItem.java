/*
 * One logged class: its ISO date, dance style, kind, length in minutes, venue, partner, the pass
 * it was paid with (empty for none) and a note. LocalRepository stores it under type "zajecia".
 */
package app.dance.ui;

public final class ClassItem {
    public final String uuid;
    public final String date;
    public final String style;
    public final ClassType type;
    public final int minutes;
    public final String venue;
    public final String partner;
    public final String passId;
    public final String note;

    public ClassItem(String uuid, String date, String style, ClassType type, int minutes, String venue,
            String partner, String passId, String note) {
        this.uuid = uuid;
        this.date = date;
        this.style = style;
        this.type = type;
        this.minutes = minutes;
        this.venue = venue;
        this.partner = partner;
        this.passId = passId;
        this.note = note;
    }

    // A new class with no id yet; a null argument takes the default of its bit in mask:
    // type 8 (KURS), partner 64, passId 128 and note 256 (empty).
    public ClassItem(String date, String style, ClassType type, int minutes, String venue, String partner,
            String passId, String note, int mask) {
        this("", date, style, (mask & 8) != 0 || type == null ? ClassType.KURS : type, minutes, venue,
                (mask & 64) != 0 || partner == null ? "" : partner, (mask & 128) != 0 || passId == null ? "" : passId,
                (mask & 256) != 0 || note == null ? "" : note);
    }
}
