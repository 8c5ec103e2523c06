/*
 * Holds a CDN timeout and a map from service id to CDN URL, persisted in SharedPreferences under
 * "cdnTimeout" and "cdnUrls". Every construction records itself as latest and saves at once, so
 * load writes back what it just read. The map is stored as a JSON array of one-key objects and
 * read back keeping only known service ids with non-empty values.
 */
package vigo.sdk;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.content.ServiceToContentTypeBinding;

public class VigoCdnConfig {
	/**
	 * Set by every constructor call, including those from load and VigoCdnParser, even when load
	 * then returns null.
	 */
	static VigoCdnConfig latest = null;

	final long timeout;
	final HashMap<String, String> cdnMap;

	public VigoCdnConfig(long timeout, HashMap<String, String> cdnMap) {
		this.timeout = timeout;
		this.cdnMap = cdnMap;
		VigoCdnConfig.latest = this;
		save();
	}

	/**
	 * Each entry becomes its own one-key object: {a=u1, b=u2} becomes [{"a":"u1"},{"b":"u2"}] in
	 * the map's iteration order.
	 */
	private String cdnMapToString(Map<String, String> cdnMap) {
		List<Map<String, String>> cdnmapList = new ArrayList<>();
		for (Map.Entry<String, String> item : cdnMap.entrySet()) {
			cdnmapList.add(Collections.singletonMap(item.getKey(), item.getValue()));
		}
		return new JSONArray(cdnmapList).toString();
	}

	public static VigoCdnConfig getConfig() {
		return load();
	}

	public static VigoCdnConfig load() {
		try {
			if (config.storage != null) {
				SharedPreferences prefs = config.storage.getSharedPreferences();
				final HashMap<String, String> cdnMap = stringToCdnMap(prefs.getString("cdnUrls", ""));
				final VigoCdnConfig cdnConfig = new VigoCdnConfig(prefs.getLong("cdnTimeout", 0), cdnMap);
				// A missing timeout reads as 0 and an unparsable URL string gives a null map;
				// either makes load return null.
				if (cdnConfig.timeout > 0 && cdnConfig.cdnMap != null) {
					return cdnConfig;
				}
			}
		} catch (Exception e) {
			Log.d("VigoCDNConfig", "Exception: " + e.getMessage());
		}
		return null;
	}

	/**
	 * With a null cdnMap, cdnMapToString throws before apply, so nothing is written.
	 */
	private void save() {
		try {
			if (config.storage != null) {
				SharedPreferences.Editor editor = config.storage.getSharedPreferences().edit();
				editor.putLong("cdnTimeout", timeout);
				editor.putString("cdnUrls", cdnMapToString(cdnMap));
				editor.apply();
			}
		} catch (Exception e) {
			Log.e("VigoCDNConfig", "Exception occurred while saving cdn config");
		}
	}

	public static HashMap<String, String> stringToCdnMap(String cdnUrlsString) {
		JSONArray cdnJsonArray = null;
		try {
			cdnJsonArray = new JSONArray(cdnUrlsString);
		}catch (JSONException err){
			Log.e("VigoCDNConfig", "stringToCdnMap: failed");
		}
		return stringToCdnMap(cdnJsonArray);
	}

	/**
	 * Keeps only service ids that have non-empty values, and a later element overwrites an earlier
	 * one for the same id. Without a service-id binding the map is empty; a non-object element
	 * stops parsing but keeps entries read so far.
	 */
	public static HashMap<String, String> stringToCdnMap(JSONArray cdnJsonArray) {
		if (cdnJsonArray == null) {
			return null;
		}
		HashMap<String, String> cdnMap = new HashMap<>();
		try {
			if (config.svcidContentTypes != null) {
				Set<String> serviceIdSet = config.svcidContentTypes.getSvcidSet();
				for (int i = 0; i < cdnJsonArray.length(); i++) {
					JSONObject cdnJsonObject = cdnJsonArray.getJSONObject(i);
					for (String svcId : serviceIdSet) {
						String cdnUrlStr = cdnJsonObject.optString(svcId);
						if (cdnUrlStr.isEmpty()) {
							continue;
						}
						cdnMap.put(svcId, cdnUrlStr);
					}
				}
			}
		} catch (JSONException e) {
			Log.e("VigoCDNConfig","stringToCdnMap: failed");
		}
		return cdnMap;
	}

}
