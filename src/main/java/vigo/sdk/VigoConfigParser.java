/*
 * Turns a server config JSON for one svcid into a VigoConfig, which the constructor caches and
 * saves. The method itself returns null, so callers reach the result through VigoConfig.getConfig.
 * Along the way it records the server timestamp and device clocks in VigoConfig's static fields,
 * applies an optional app-version filter to the enabled flag, and reads per-scenario perception
 * and location settings.
 */
package vigo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.EnumMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.LocationConfig;
import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;

public class VigoConfigParser {
	/**
	 * A JSONException, a failed package lookup or a NullPointerException (for example from a null
	 * versionName) resets everything except lang to disabled defaults. The parse time stays
	 * recorded, and with ttl 0 the next isUpdateNecessary returns true.
	 */
	public static VigoConfig parseConfigJson(Context context, String svcid, JSONObject json) {
		long ttl = 0;
		boolean enabled = false; // system default
		EnumMap<LocationScenario, LocationConfig> locationConfig = new EnumMap<>(LocationScenario.class);
		EnumMap<PerceptionScenario, PerceptionConfig> perceptionConfig = new EnumMap<>(PerceptionScenario.class);
		LocaleType lang = config.lang;
		Log.d("VigoConfigParser", "parse current stars config: " + json);
		try {
			// ttl arrives in days and becomes milliseconds at construction, so 2 turns into
			// 172,800,000.
			if (json.has("ttl")) ttl = json.getInt("ttl");
			if (json.has("timestamp")) {
				VigoConfig.currentServerTime = json.getLong("timestamp");
				VigoConfig.feedbackDeviceTime.put(svcid, SystemClock.elapsedRealtime());
			}
			// Recorded before anything below can throw.
			VigoConfig.updateConfigDeviceTime.put(svcid, SystemClock.elapsedRealtime());
			if (json.has("enabled"))
				enabled = json.getBoolean("enabled");
			Log.d("VigoConfigParser", "config is enabled: " + enabled);
			// The filter applies only to an enabled config; version_excluded is then required, and
			// its absence throws into the disabling catch.
			if (json.has("versions") && enabled) {
				JSONArray versions = json.getJSONArray("versions");
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				String currentVersion = pInfo.versionName;
				Log.d("VigoConfigParser", "current version: " + currentVersion);
				if (versions.length() != 0) {
					boolean excluded = json.getBoolean("version_excluded"); // true filter work as excluded, false - work as included
					enabled = excluded;
					for (int i = 0; i < versions.length(); i++) {
						String version = versions.getString(i);
						if (currentVersion.equals(version)) {
							// A match sets enabled to !excluded; with no match enabled stays equal
							// to excluded.
							enabled = !excluded;
							break;
						}
					}
					if (excluded) {
						Log.d("VigoConfigParser", "versions to exclude: " + versions);
					} else {
						Log.d("VigoConfigParser", "versions to include: " + versions);
					}
				}
				Log.d("VigoConfigParser", "current version is enabled: " + enabled);
			}
			if (json.has("perception")) {
				JSONObject perceptionJson = json.getJSONObject("perception");
				for (PerceptionScenario scenario : PerceptionScenario.values()) {
					if (perceptionJson.has(scenario.asString())) {
						PerceptionConfig pc = PerceptionConfig.parsePerceptionConfig(perceptionJson.getJSONObject(scenario.asString()), scenario.asString());
						if (pc != null) perceptionConfig.put(PerceptionScenario.fromString(scenario.asString()), pc);
					}
				}
			}

			if (json.has("location")) {
				JSONObject locationJson = json.getJSONObject("location");
				for (LocationScenario scenario : LocationScenario.values()) {
					// In this JSON a location key is the scenario's asString() without its first
					// two characters.
					String key = scenario.asString().substring(2);
					if (locationJson.has(key)) {
						// A bad entry skips only its own scenario and keeps the others.
						try {
							locationConfig.put(scenario, new LocationConfig(locationJson.getJSONObject(key)));
						} catch (Exception ignored) {}
					}
				}
			}
		} catch (JSONException | PackageManager.NameNotFoundException | NullPointerException ex) {
			perceptionConfig = new EnumMap<>(PerceptionScenario.class);
			locationConfig = new EnumMap<>(LocationScenario.class);
			enabled = false;
			ttl = 0;
			Log.d("VigoConfigParser", "Update  exception: %s", ex.getMessage());
		}
		// Constructing the object publishes the config to the cache and to storage.
		new VigoConfig(svcid, ttl * 24 * 60 * 60 * 1000, enabled, lang, perceptionConfig, locationConfig);
		return null;
	}
}
