/*
 * Passes a JSON text through an emptiness check and a validity check, then parses it with org.json
 * and reads one boolean key.
 */
package uz.myid.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigParser {
    // Reads the "frc" flag; empty, invalid or malformed input yields false.
    public static final boolean parseFrcFlag(String json) {
        boolean frc = false;
        try {
            boolean isEmpty = json == null || json.length() == 0;
            // The validity check runs before parsing, and a JSONException from the constructor is
            // still caught below, so a failure at either step gives false.
            if (!isEmpty && JsonDurationUtils.isValidJson(json)) {
                JSONObject object = new JSONObject(json);
                // A missing key, or a value that is neither a boolean nor the text true or false,
                // also gives false.
                frc = object.optBoolean("frc", false);
            }
        } catch (JSONException e) {
        }

        return frc;
    }
}
