package vigo.sdk.configs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One location scenario of a service's config: freq is how many qualifying polls pass between two
 * location requests (0: never ask), textBody the text shown with the request.
 */
public class LocationConfig {
    public final int freq;
    public final String textBody;

    public LocationConfig(int freq, String textBody) {
        this.freq = freq;
        this.textBody = textBody;
    }

    /** From the server's config: {"freq": n, "text": "..."}. */
    public LocationConfig(JSONObject json) throws JSONException {
        this(json.getInt("freq"), json.optString("text", ""));
    }

    /** The stored form read back by stringToObject. */
    public static String objToString(LocationConfig config) {
        try {
            return new JSONObject().put("freq", config.freq).put("text", config.textBody).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Null when the text is no stored LocationConfig. */
    public static LocationConfig stringToObject(String serialized) {
        try {
            return new LocationConfig(new JSONObject(serialized));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
