/*
 * Parses the server's transport test JSON into a VigoTransportTestConfig and makes it
 * VigoTransportTestConfig.latest, swapping it under the lock that test passes hold. A missing
 * "timeout" becomes 60 s.
 */
package vigo.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's transport test config, {"test": bits, "timeout": ms, "reference_hosts":
 * [...], "reference_dns": [...]}, into VigoTransportTestConfig.latest.
 */
class VigoTransportTestConfigParser {

    private static final long DEFAULT_TIMEOUT = 60_000;

    /**
     * A missing array gives an empty list, and empty entries are skipped, so ["a", ""] gives [a].
     */
    private static List<String> strings(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            String s = array.getString(i);
            if (!s.isEmpty()) list.add(s);
        }
        return list;
    }

    static void parseTransportTestJson(JSONObject json) throws JSONException {
        // The config is built in full before taking the lock, so a missing "test" throws
        // JSONException and leaves latest as it was.
        VigoTransportTestConfig parsed = new VigoTransportTestConfig(
                json.getInt("test"),
                json.optLong("timeout", DEFAULT_TIMEOUT),
                strings(json.optJSONArray("reference_hosts")),
                strings(json.optJSONArray("reference_dns")));
        synchronized (VigoTransportTestConfig.lock) {
            VigoTransportTestConfig.latest = parsed;
        }
        Log.d("VigoTransportTestConfigParser", "transport test: " + parsed.test + ", timeout " + parsed.timeout);
    }
}
