package vigo.sdk.configs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One perception (rating) scenario of a service's config: the shortest time between two polls
 * (freqPerMonth, ms), the shortest session before a poll (minSessionTime, ms) and the location
 * scenario asked with it ("" for none).
 */
public class PerceptionConfig {
    public final String scenario;
    public final long freqPerMonth;
    public final long minSessionTime;
    public final String locationScenario;

    public PerceptionConfig(String scenario, long freqPerMonth, long minSessionTime, String locationScenario) {
        this.scenario = scenario;
        this.freqPerMonth = freqPerMonth;
        this.minSessionTime = minSessionTime;
        this.locationScenario = locationScenario == null ? "" : locationScenario;
    }

    /**
     * From the server's config: {"freq": ms, "min_session_time": ms, "location": "1"}. Null when
     * "freq" is missing.
     */
    public static PerceptionConfig parsePerceptionConfig(JSONObject json, String scenario) {
        try {
            return new PerceptionConfig(scenario, json.getLong("freq"), json.optLong("min_session_time", 0),
                    json.optString("location", ""));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /** The stored form read back by stringToObject. */
    public static String objToString(PerceptionConfig config) {
        try {
            return new JSONObject()
                    .put("scenario", config.scenario)
                    .put("freq", config.freqPerMonth)
                    .put("min_session_time", config.minSessionTime)
                    .put("location", config.locationScenario)
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Null when the text is no stored PerceptionConfig. */
    public static PerceptionConfig stringToObject(String serialized) {
        try {
            JSONObject json = new JSONObject(serialized);
            return parsePerceptionConfig(json, json.optString("scenario", ""));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
