/*
 * Immutable value type for a pass: uuid, name, entry count, price, validity strings and an
 * archived flag. It provides field-by-field equality, hashing over the same fields and a
 * Karnet(...) toString that prints every field.
 */
package app.dance.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Membership {
    public final String uuid;
    public final String name;
    public final int entries;
    public final double price;
    public final String validFrom;
    public final String validUntil;
    public final boolean archived;

    /**
     * Only uuid, validFrom and validUntil are null-checked. name may be null, and equals tolerates
     * that because Intrinsics.areEqual treats two nulls as equal.
     */
    public Membership(String uuid, String nazwa, int wejsc, double cena, String od,
            String waznyDo, boolean archiwalny) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(od, "od");
        Intrinsics.checkNotNullParameter(waznyDo, "waznyDo");
        this.uuid = uuid;
        this.name = nazwa;
        this.entries = wejsc;
        this.price = cena;
        this.validFrom = od;
        this.validUntil = waznyDo;
        this.archived = archiwalny;
    }

    @Override
    public final String toString() {
        return "Karnet(uuid=" + this.uuid + ", nazwa=" + this.name + ", wejsc=" + this.entries + ", cena=" + this.price + ", od=" + this.validFrom + ", waznyDo=" + this.validUntil + ", archiwalny=" + this.archived + ")";
    }

    @Override
    public final int hashCode() {
        // Begins with uuid.hashCode() * 31 and feeds name, entries, price, validFrom and
        // validUntil in with the factor 31, then adds the archived flag's hash.
        int result = (this.uuid.hashCode() * 31 + this.name.hashCode()) * 31;
        result = (result + Integer.hashCode(this.entries)) * 31;
        result = (((Double.hashCode(this.price) + result) * 31 + this.validFrom.hashCode()) * 31 + this.validUntil.hashCode()) * 31;
        return Boolean.hashCode(this.archived) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Membership)) {
            return false;
        } else {
            Membership membership = (Membership) other;
            if (!Intrinsics.areEqual(this.uuid, membership.uuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, membership.name)) {
                return false;
            } else if (this.entries != membership.entries) {
                return false;
            } else if (Double.compare(this.price, membership.price) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.validFrom, membership.validFrom)) {
                return false;
            } else if (!Intrinsics.areEqual(this.validUntil, membership.validUntil)) {
                return false;
            } else {
                return this.archived == membership.archived;
            }
        }
    }

}
