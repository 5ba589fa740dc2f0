/*
 * Immutable snapshot of one pass: entries used, entries remaining, days until expiry, which may be
 * null, and whether the pass is active, as returned by PassCalculator.stateOf.
 */
package app.dance.ui;

import kotlin.jvm.internal.Intrinsics;

public final class PassState {
    public final boolean active;
    /**
     * May be null; showReminder words 0 as "valid only today" and 1 as "valid until tomorrow", and
     * counts null as 0 days.
     */
    public final Integer daysToExpiry;
    public final int remaining;
    public final int used;

    public PassState(int i, int i2, Integer num, boolean z) {
        this.used = i;
        this.remaining = i2;
        this.daysToExpiry = num;
        this.active = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassState)) {
            return false;
        }
        PassState other = (PassState) obj;
        if (this.used != other.used) {
            return false;
        }
        if (this.remaining != other.remaining) {
            return false;
        }
        if (!Intrinsics.areEqual(this.daysToExpiry, other.daysToExpiry)) {
            return false;
        }
        return this.active == other.active;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.used) * 31;
        int hash2 = (hash + Integer.hashCode(this.remaining)) * 31;
        Integer num = this.daysToExpiry;
        // A null daysToExpiry contributes 0 to the hash.
        int hash3 = (hash2 + (num == null ? 0 : num.hashCode())) * 31;
        return Boolean.hashCode(this.active) + hash3;
    }

    @Override
    public final String toString() {
        return "StanKarnetu(wykorzystane=" + this.used + ", zostalo=" + this.remaining + ", dniDoKonca=" + this.daysToExpiry + ", aktywny=" + this.active + ")";
    }
}
