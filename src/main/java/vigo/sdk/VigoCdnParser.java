/*
 * Turns a CDN JSON object into a VigoCdnConfig, which becomes VigoCdnConfig.latest and is saved;
 * the method itself always returns null.
 */
package vigo.sdk;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VigoCdnParser {

	public static VigoCdnParser parseCdnJson(JSONObject cdnObject) {
		HashMap<String, String> cdnMap = new HashMap<>();
		// Default timeout of 10 seconds
		long timeout = 10 * 1000;

		try{
			if (cdnObject.has("timeout")) {
				timeout = cdnObject.getLong("timeout");
			}

			if(cdnObject.has("cdn")){
				JSONArray cdnJsonArray = cdnObject.getJSONArray("cdn");
				cdnMap = VigoCdnConfig.stringToCdnMap(cdnJsonArray);
			}

		}catch (JSONException | NullPointerException err){
			Log.e("VigoCDNParser", "parseCdnJson: Error occured");
			cdnMap = null;
		}

		new VigoCdnConfig(timeout, cdnMap);

		return null;
	}
}
