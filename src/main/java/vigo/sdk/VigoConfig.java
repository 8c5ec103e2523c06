/*
 * Holds one service's configuration, keyed by svcid, and stores it in SharedPreferences as a
 * single JSON string under "conf_" plus svcid. That JSON's "config" entry holds the serialized
 * settings, and prefixed entries hold per-scenario counters and timestamps. Every constructor call
 * caches the instance in latestConfigs and writes it back through save(). getConfig and
 * isUpdateNecessary therefore look in memory first and fall back to load(), which rebuilds through
 * that same constructor. The static clocks that VigoConfigParser sets feed isPerceptionAllowed and
 * the TTL check, and checkBuildVersion wipes stored preferences when its day value changes.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

public class VigoConfig {
    /**
     * Server timestamp from the last parsed config that carried one; 0 means none was received,
     * which makes isPerceptionAllowed return false and makes save skip seeding last-perception
     * times.
     */
    static long currentServerTime = 0;
    /**
     * elapsedRealtime at which each svcid's config was last parsed; it lives only in memory, so
     * after a process restart isUpdateNecessary reports true until a new parse.
     */
    static Map<String, Long> updateConfigDeviceTime = new HashMap<>();
    /**
     * elapsedRealtime at which currentServerTime was recorded for each svcid, used to advance the
     * server time by the device time elapsed since then.
     */
    static Map<String, Long> feedbackDeviceTime = new HashMap<>();
    static volatile Map<String, VigoConfig> latestConfigs = new HashMap<>(); // svcid -> config
    public static int V = 3;
    final long requested;
    final String svcid;
    /**
     * Time-to-live in milliseconds; the parser converts it from days.
     */
    final long ttl;
    final boolean enabled;
    LocaleType lang;
    EnumMap<PerceptionScenario, PerceptionConfig> perceptionConfigs;
    EnumMap<LocationScenario, LocationConfig> locationConfigs;

    /**
     * Construction is never free of side effects: each call, including the one inside load,
     * replaces the cached instance for svcid and rewrites its stored JSON.
     */
    private VigoConfig(long requested, String svcid, long ttl, boolean enabled, LocaleType lang, EnumMap<PerceptionScenario, PerceptionConfig> perceptionConfigs, EnumMap<LocationScenario, LocationConfig> locationConfigs) {
        this.requested = requested;
        this.svcid = svcid;
        this.ttl = ttl;
        this.enabled = enabled;
        this.lang = lang;
        this.perceptionConfigs = perceptionConfigs;
        this.locationConfigs = locationConfigs;
        // add this to cache
        latestConfigs.put(svcid, this);
        Log.d("VigoConfig", "requested %d enabled %s lang %s", requested, enabled, lang);
        // save runs last because it serializes the fields assigned above.
        save();
    }

    public VigoConfig(String svcid, long ttl, boolean enabled, LocaleType lang, EnumMap<PerceptionScenario, PerceptionConfig> perceptionConfigs, EnumMap<LocationScenario, LocationConfig> locationConfigs) {
        this(System.currentTimeMillis(), svcid, ttl, enabled, lang, perceptionConfigs, locationConfigs);
    }

    /**
     * Compares the stored buildVersion with ServiceConfig.getDaysSince2020(). When the stored
     * value is absent (-1) or differs, every preference is cleared, all conf_ JSON included, and
     * then the new value and the previous askLocation flag (default true) are written back. A
     * ClassCastException from a key stored with another type clears everything, askLocation
     * included. Does nothing when config.storage is null.
     */
    public static void checkBuildVersion() {
        if (config.storage == null) return;
        SharedPreferences p = config.storage.getSharedPreferences();
        try {
            int oldDaysSince2020 = p.getInt(Constant.BUILD_VERSION_KEY, -1);
            int daysSince2020 = ServiceConfig.getDaysSince2020();
            if (oldDaysSince2020 == -1 || daysSince2020 != oldDaysSince2020) {
                boolean askLocation = p.getBoolean(Constant.ASK_LOCATION_KEY, true);
                Log.d("VigoConfig", "checkBuildVersion: build version is different, dropping config preferences");
                p.edit().clear().putInt(Constant.BUILD_VERSION_KEY, ServiceConfig.getDaysSince2020()).putBoolean(Constant.ASK_LOCATION_KEY, askLocation).apply();
            }
        } catch (ClassCastException e) {
            p.edit().clear().apply();
        }
    }

    /**
     * True only when the app's manifest requests ACCESS_FINE_LOCATION; false when config.context
     * is null, the package lookup fails, or no permissions are listed.
     */
    private boolean checkFineLocationManifest() {
        try {
            if (config.context != null) {
                PackageInfo info = config.context.getPackageManager().getPackageInfo(config.context.getPackageName(), PackageManager.GET_PERMISSIONS);
                String[] requestedPermissions = info != null ? info.requestedPermissions : null;
                if (requestedPermissions != null && requestedPermissions.length > 0) {
                    return Arrays.asList(requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("VigoConfig", "checkFineLocationManifest exception: " + e);
        }
        return false;
    }

    /**
     * Memory first, then storage; returns null when neither holds a config, and load() caches
     * whatever it builds.
     */
    public static VigoConfig getConfig(String svcid) {
        VigoConfig vigoConfig = latestConfigs.get(svcid);
        if (vigoConfig != null) {
            return vigoConfig;
        }
        vigoConfig = VigoConfig.load(svcid);
        if (vigoConfig == null) {
            return null;
        }
        Log.d("VigoConfig", "getConfig: not null");
        return vigoConfig;
    }

    /**
     * Reads last_perception_<scenario> from the svcid JSON. When that key is absent, storage is
     * null or parsing fails, it returns currentServerTime, so a scenario never polled looks as if
     * it was polled just now.
     */
    private long getLastServerPerceptionPollTimeInMillis(PerceptionScenario scenario) {
        try {
            if (config.storage != null) {
                JSONObject datapoints = new JSONObject(config.storage.getSharedPreferences().getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                return datapoints.optLong(Constant.LAST_PERCEPTION_PREFIX + scenario.asString(), VigoConfig.currentServerTime);
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "getLastServerPerceptionPollTimeInMillis: ", e);
        }
        return VigoConfig.currentServerTime;
    }

    /**
     * Reads l_count_<scenario>, defaulting to the scenario's freq so the first canAskLocation call
     * reaches the threshold. Returns 0 when storage is null or on any exception, including a
     * scenario with no LocationConfig.
     */
    private int getLocationCount(LocationScenario scenario) {
        try {
            if (config.storage != null) {
                int freq = locationConfigs.get(scenario).freq;
                JSONObject datapoints = new JSONObject(config.storage.getSharedPreferences().getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                return datapoints.optInt(Constant.LOCATION_COUNT_PREFIX + scenario.asString(), freq);
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "getLocationCount: ", e);
        }
        return 0;
    }

    /**
     * True when this process holds no parse time for svcid, no config exists, the ttl has elapsed
     * on the elapsedRealtime clock, or anything throws. Example: parsed at 10,000 with ttl
     * 86,400,000, it stays false until 86,410,000; a ttl of 0 always yields true.
     */
    public static boolean isUpdateNecessary(String svcid) {
        try {
            // Runs first so that a changed build value wipes storage before load reads it.
            VigoConfig.checkBuildVersion();
            VigoConfig vigoConfig = latestConfigs.get(svcid);
            if (vigoConfig == null) {
                vigoConfig = VigoConfig.load(svcid);
            }
            // Read again from the cache, which load() fills through the constructor.
            vigoConfig = latestConfigs.get(svcid);
            Long lastUpdate = updateConfigDeviceTime.get(svcid);
            if (lastUpdate == null) lastUpdate = 0L; // Safety check for null
            if (lastUpdate == 0 || vigoConfig == null || SystemClock.elapsedRealtime() - lastUpdate >= vigoConfig.ttl) {
                return true;
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "isUpdateNecessary: ", e);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds a config from the "config" entry of the svcid JSON. Missing values fall back as
     * follows: requested to now, ttl to 0, enabled to false, and lang to
     * LocaleType.fromString(""); only scenarios whose key is present are restored. Returns null
     * when storage is null, no config is stored, or anything throws.
     */
    private static VigoConfig load(String svcid) {
        VigoConfig vigoConfig = null;
        try {
            if (config.storage != null) {
                Log.d("VigoConfig", "Load config");
                SharedPreferences p = config.storage.getSharedPreferences();
                JSONObject datapoints = new JSONObject(p.getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                String jsonConfig = datapoints.optString(Constant.CONFIG_KEY, "");
                if (jsonConfig.isEmpty()) {
                    return null;
                }
                JSONObject obj = new JSONObject(jsonConfig);

                vigoConfig = new VigoConfig(obj.optLong(Constant.REQUESTED_TIME, System.currentTimeMillis()), svcid, obj.optLong(Constant.TTL, 0), obj.optBoolean(Constant.ENABLED, false), LocaleType.fromString(obj.optString(Constant.LANG, "")),
                        new EnumMap<PerceptionScenario, PerceptionConfig>(PerceptionScenario.class) {{
                            for (PerceptionScenario perceptionScenario : PerceptionScenario.values()) {
                                if (obj.has(perceptionScenario.asString())) {
                                    put(perceptionScenario, PerceptionConfig.stringToObject(obj.optString(perceptionScenario.asString(), "")));
                                }
                            }

                        }},
                        new EnumMap<LocationScenario, LocationConfig>(LocationScenario.class) {{
                            for (LocationScenario locationScenario : LocationScenario.values()) {
                                if (obj.has(locationScenario.asString())) {
                                    put(locationScenario, LocationConfig.stringToObject(obj.optString(locationScenario.asString(), "")));
                                }
                            }
                        }});
                latestConfigs.put(svcid, vigoConfig);
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "load: ", e);
        }

        return vigoConfig;
    }

    /**
     * Reads the whole svcid JSON so that counters and perception times survive, replaces only its
     * "config" entry with the current fields and scenario maps, and writes it back with apply().
     */
    private void save() {
        try {
            if (config.storage != null) {
                SharedPreferences p = config.storage.getSharedPreferences();
                JSONObject allDatapoints = new JSONObject(p.getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                JSONObject datapoints = new JSONObject();
                datapoints.put(Constant.REQUESTED_TIME, requested).put(Constant.TTL, ttl).put(Constant.ENABLED, enabled);

                for (Map.Entry<PerceptionScenario, PerceptionConfig> entry : perceptionConfigs.entrySet()) {
                    datapoints.put(entry.getKey().asString(), PerceptionConfig.objToString(entry.getValue()));
                    // With no stored time, the getter returns currentServerTime, so this branch
                    // seeds a first-seen scenario. Example: currentServerTime 5,000 and no key
                    // writes 5,000, so the first perception waits until the gap exceeds
                    // freqPerMonth. A stored time that differs is kept.
                    if (VigoConfig.currentServerTime != 0 && VigoConfig.currentServerTime == getLastServerPerceptionPollTimeInMillis(entry.getKey())) {
                        Log.d("VigoConfig", "Setup lastPerception %d for svcid %s", VigoConfig.currentServerTime, svcid);
                        allDatapoints.put(Constant.LAST_PERCEPTION_PREFIX + entry.getKey().asString(), VigoConfig.currentServerTime);
                    } else {
                        Log.d("VigoConfig", "Current lastPerception is %d for svcid %s", getLastServerPerceptionPollTimeInMillis(entry.getKey()), svcid);
                    }
                }
                for (Map.Entry<LocationScenario, LocationConfig> entry : locationConfigs.entrySet()) {
                    datapoints.put(entry.getKey().asString(), LocationConfig.objToString(entry.getValue()));
                }
                // When lang is null it is omitted, and load then passes an empty string to
                // LocaleType.fromString.
                if (lang != null) {
                    datapoints.put(Constant.LANG, lang.asString());
                }
                allDatapoints.put(Constant.CONFIG_KEY, datapoints);
                p.edit().putString(Constant.CONF_KEY_PREFIX + svcid, allDatapoints.toString()).apply();
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "save: ", e);
        }
    }

    /**
     * Switches askLocation off; checkBuildVersion carries this value across its wipe.
     */
    public static void setAskLocationFlag() {
        try {
            if (config.storage != null) {
                config.storage.getSharedPreferences().edit().putBoolean(Constant.ASK_LOCATION_KEY, false).apply();
            }
        } catch (Exception e) {
            Log.d("VigoConfig", "setAskLocationFlag: " + e.getMessage());
        }
    }

    /**
     * Read-modify-write of the whole svcid JSON, keeping the config entry and the other counters
     * intact.
     */
    private void setLocationCount(int count, LocationScenario scenario) {
        try {
            if (config.storage != null) {
                JSONObject datapoints = new JSONObject(config.storage.getSharedPreferences().getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                datapoints.put(Constant.LOCATION_COUNT_PREFIX + scenario.asString(), count);
                config.storage.getSharedPreferences().edit().putString(Constant.CONF_KEY_PREFIX + svcid, datapoints.toString()).apply();
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "setLocationCount: ", e);
        }
    }

    /**
     * Throttles location prompts per scenario. Returns false when the manifest lacks fine
     * location, the permission is already granted, the config is disabled, askLocation is off,
     * storage is null, or freq is 0. Otherwise the stored count advances and true comes back on
     * reaching freq, resetting it to 0. Example with freq 3 and no count: 3+1 ≥ 3 gives true and
     * count 0, then 1 false, 2 false, 3 true.
     */
    public boolean canAskLocation(LocationScenario scenario) {
        try {
            if (!checkFineLocationManifest()) {
                Log.d("VigoConfig", "no FINE_LOCATION permission in manifest");
                return false;
            }
            boolean askLocationFlag = config.storage != null && config.storage.getSharedPreferences().getBoolean(Constant.ASK_LOCATION_KEY, true);
            if (ContextCompat.checkSelfPermission(config.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || !enabled || !askLocationFlag) {
                Log.d("VigoConfig", "canAskLocation: flag is false (location is already granted, config is disabled or askLocation is false)");
                return false;
            }
            LocationConfig locationConfig = locationConfigs.get(scenario);
            if (locationConfig == null) {
                Log.d("VigoConfig", "canAskLocation: no config for passed scenario: " + scenario);
                return false;
            }
            Log.d("VigoConfig", "canAskLocation: freq: " + locationConfig.freq);
            // freq 0 means never prompt; without this check newCount ≥ 0 would always succeed.
            if (locationConfig.freq == 0) {
                return false;
            }
            int locationCount = getLocationCount(scenario);
            Log.d("VigoConfig", "canAskLocation: locationCount: " + locationCount);
            int newCount = locationCount + 1;
            Log.d("VigoConfig", "canAskLocation: locationCount + 1: " + newCount);
            if (newCount >= locationConfig.freq) {
                setLocationCount(0, scenario);
                return true;
            }
            setLocationCount(newCount, scenario);
            Log.d("VigoConfig", "canAskLocation: locationCount before: " + locationCount);
        } catch (Exception e) {
            Log.d("VigoConfig", "exception: " + e.getMessage());
        }
        return false;
    }

    /**
     * Estimates the current server time as currentServerTime plus the device time elapsed since it
     * was recorded, then subtracts the scenario's last perception time. The perception is allowed
     * only if that gap exceeds freqPerMonth, the config is enabled, and the session start is 0 or
     * older than minSessionTime. Example: server 1,000,000, recorded 5,000 ms ago, last perception
     * 400,000 gives a gap of 605,000.
     */
    public boolean isPerceptionAllowed(Context context, ViewQualityReport vqReport, PerceptionScenario scenario) {
        boolean result = false;
        Log.d("VigoConfig", "current server time: " + VigoConfig.currentServerTime);
        PerceptionConfig perceptionConfig = perceptionConfigs.get(scenario);
        if (perceptionConfig != null) {
            if (VigoConfig.currentServerTime != 0) {
                long feedbackDeviceTimeTimestamp = 0;
                long feedbackTimestamp = 0;
                // Without a recorded device time both stay 0, so no elapsed time is added.
                if (VigoConfig.feedbackDeviceTime.containsKey(svcid)) {
                    feedbackDeviceTimeTimestamp = VigoConfig.feedbackDeviceTime.get(svcid);
                    feedbackTimestamp = SystemClock.elapsedRealtime();
                }
                long deviceDelta = feedbackTimestamp - feedbackDeviceTimeTimestamp;
                // With nothing stored this equals currentServerTime, so the gap is just
                // deviceDelta.
                long lastServerPerception = getLastServerPerceptionPollTimeInMillis(scenario);
                long isAllowedDelta = VigoConfig.currentServerTime + deviceDelta - lastServerPerception;
                Log.d("VigoConfig", "feedbackTimestamp: now = %d, feedbackTimestamp = %d deviceDelta = %d", feedbackTimestamp, feedbackDeviceTimeTimestamp, deviceDelta);
                Log.d("VigoConfig", "currentServerTime = %d", VigoConfig.currentServerTime);
                Log.d("VigoConfig", "lastServerPerception = %d for scenario %s", lastServerPerception, scenario.asString());
                Log.d("VigoConfig", "isAllowed delta = %d", isAllowedDelta);
                Log.d("VigoConfig", "isAllowed period = %d", perceptionConfig.freqPerMonth);

                long sessionStartTime = vqReport.getPlaybackStartT();

                Log.d("VigoConfig", "sessionStartTime: " + sessionStartTime);
                Log.d("VigoConfig", "current time - startTime: " + (SystemClock.elapsedRealtime() - sessionStartTime));
                Log.d("VigoConfig", "minSessionTime: " + perceptionConfig.minSessionTime);
                Log.d("VigoConfig", "is enabled: " + enabled);
                // Both comparisons are strict, so a gap equal to freqPerMonth, or a zero gap,
                // refuses.
                result = perceptionConfig.freqPerMonth < isAllowedDelta && isAllowedDelta > 0 && enabled && (sessionStartTime == 0 || SystemClock.elapsedRealtime() - sessionStartTime > perceptionConfig.minSessionTime);
            }
        }
        return result;
    }

    /**
     * Dropping the key makes the getter fall back to currentServerTime, and the next save seeds it
     * again while currentServerTime is nonzero.
     */
    public void removeLastPerceptionPollTimeInMillis(PerceptionScenario scenario) {
        try {
            if (config.storage != null) {
                JSONObject p = new JSONObject(config.storage.getSharedPreferences().getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                p.remove(Constant.LAST_PERCEPTION_PREFIX + scenario.asString());
                config.storage.getSharedPreferences().edit().putString(Constant.CONF_KEY_PREFIX + svcid, p.toString()).apply();
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "setLastPerceptionPollTimeInMillis: ", e);
        }
    }

    /**
     * Stores an explicit last-perception time; save leaves it untouched unless it equals
     * currentServerTime.
     */
    public void setLastPerceptionPollTimeInMillis(PerceptionScenario scenario, long timeInMillis) {
        try {
            if (config.storage != null) {
                Log.d("VigoConfig", "setting perception time: " + timeInMillis);
                JSONObject p = new JSONObject(config.storage.getSharedPreferences().getString(Constant.CONF_KEY_PREFIX + svcid, "{}"));
                p.put(Constant.LAST_PERCEPTION_PREFIX + scenario.asString(), timeInMillis);
                config.storage.getSharedPreferences().edit().putString(Constant.CONF_KEY_PREFIX + svcid, p.toString()).apply();
            }
        } catch (Exception e) {
            Log.e("VigoConfig", "setLastPerceptionPollTimeInMillis: ", e);
        }
    }


    /**
     * CONF_KEY_PREFIX plus svcid names the preference that holds the JSON, and BUILD_VERSION_KEY
     * and ASK_LOCATION_KEY are preference keys of their own. The rest are keys inside that JSON,
     * where the two prefixes are followed by a scenario's asString().
     */
    static class Constant {
        static final String REQUESTED_TIME = "requested";
        static final String TTL = "ttl";
        static final String LANG = "lang";
        static final String LAST_PERCEPTION_PREFIX = "last_perception_";
        static final String LOCATION_COUNT_PREFIX = "l_count_";
        static final String CONFIG_KEY = "config";
        static final String ENABLED = "enabled";
        static final String CONF_KEY_PREFIX = "conf_";
        static final String BUILD_VERSION_KEY = "buildVersion";
        static final String ASK_LOCATION_KEY = "askLocation";
    }

}
