/*
 * Turns one JSON object with Polish keys into a SyncRecord. uuid and typ are required, and parse
 * throws JSONException when either is missing, while the other keys fall back to defaults.
 */
package app.dance.ui;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordParser {
    public static SyncRecord parse(JSONObject jSONObject) throws JSONException {
        // A missing grupa or lokal becomes an empty string through optString.
        String strOptString = jSONObject.optString("grupa");
        Intrinsics.checkNotNullParameter(strOptString, "grupa");
        String string = jSONObject.getString("uuid");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = jSONObject.getString("typ");
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String strOptString2 = jSONObject.optString("lokal");
        Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
        // A missing or non-object dane becomes an empty object, so a parsed record always has a
        // data object.
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("dane");
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
        }
        // A missing zmieniono reads as 0, and a missing usuniety reads as false.
        return new SyncRecord(string, string2, strOptString, strOptString2, jSONObjectOptJSONObject, jSONObject.optLong("zmieniono"), jSONObject.optBoolean("usuniety"));
    }
}
