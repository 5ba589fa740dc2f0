/*
 * Immutable value for one synced record: its uuid, type, group, location, JSON payload, change
 * timestamp and deletion flag. toJson writes the same Polish keys that RecordParser.parse reads,
 * so its output can be parsed back into a record. equals, hashCode and toString cover all seven
 * fields.
 */
package app.dance.ui;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncRecord {
    /**
     * Payload whose keys depend on type, as LocalRepository.buildData reads them for "zajecia",
     * "figura" and "karnet".
     */
    public final JSONObject data;
    /**
     * markDeleted keeps a deleted record in the map with this flag set instead of removing it, and
     * buildData skips records that have it.
     */
    public final boolean deleted;
    public final String group;
    public final String location;
    /**
     * markDeleted always sets this above the record's previous value.
     */
    public final long modifiedAt;
    public final String type;
    public final String uuid;

    public SyncRecord(String str, String str2, String str3, String str4, JSONObject jSONObject, long j, boolean z) {
        this.uuid = str;
        this.type = str2;
        this.group = str3;
        this.location = str4;
        this.data = jSONObject;
        this.modifiedAt = j;
        this.deleted = z;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObjectPut = new JSONObject().put("uuid", this.uuid).put("typ", this.type).put("grupa", this.group).put("lokal", this.location).put("dane", this.data).put("zmieniono", this.modifiedAt).put("usuniety", this.deleted);
        Intrinsics.checkNotNullExpressionValue(jSONObjectPut, "put(...)");
        return jSONObjectPut;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncRecord)) {
            return false;
        }
        SyncRecord other = (SyncRecord) obj;
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, other.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (this.modifiedAt != other.modifiedAt) {
            return false;
        }
        return this.deleted == other.deleted;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes in the order equals compares them, multiplying by 31 between
        // steps.
        int hash = (((this.uuid.hashCode() * 31 + this.type.hashCode()) * 31 + this.group.hashCode()) * 31 + this.location.hashCode()) * 31;
        int hash2 = ((this.data.hashCode() + hash) * 31 + Long.hashCode(this.modifiedAt)) * 31;
        return Boolean.hashCode(this.deleted) + hash2;
    }

    @Override
    public final String toString() {
        return "Rekord(uuid=" + this.uuid + ", typ=" + this.type + ", grupa=" + this.group + ", lokal=" + this.location + ", dane=" + this.data + ", zmieniono=" + this.modifiedAt + ", usuniety=" + this.deleted + ")";
    }
}
