/*
 * Static helpers that fetch per-service configuration, decide whether a perception poll may be
 * shown, and send user feedback, all working on the shared config state and per-svcid VigoConfig
 * objects. Network calls run in AsyncTasks through config.senderManager.sender. A feedback reply
 * carrying a timestamp updates the stored server time, the device time for that svcid and the
 * scenario's last poll time. Each public method returns at once when config.fatalError is set, and
 * sets it when a Throwable reaches its outer catch, so one failure disables later calls to these
 * methods.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.utils.AbstractSender;

public class VigoFeedbackUtils {

    /**
     * Starts a background fetch when VigoConfig.isUpdateNecessary says so or forced is true, and
     * stores the task in config.updateInfo. The outer catch covers only building and starting the
     * task; JSON and null-pointer errors from parsing inside doInBackground are logged and leave
     * fatalError unchanged.
     */
    public static void asyncRunUpdateConfigIfNecessary(final String svcid,
                                                       final boolean forced) {
        try {
            if (config.fatalError) return;
            boolean valid = VigoConfig.isUpdateNecessary(svcid);
            Log.d("VigoFeedbackUtils", "is config update necessary: " + valid);
            if (valid || forced) {
                Log.d("VigoFeedbackUtils", "Update!");
                AsyncTask<Void, Void, Void> updateInfo;
                config.updateInfo = updateInfo = new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                        // eid is the MD5 of ANDROID_ID, or empty when there is no context; lang is
                        // appended only when set.
                        VigoResponse response =  config.senderManager.sender.executeGet(
                                ServiceConfig.getExitNode() + "/uxzoom/2/service/rate" + "?v=" + VigoConfig.V + "&svcid=" + svcid + "&cid=" + config.cid + "&eid=" +
                                        (null != config.context ? Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "") +
                                        (null != config.lang ? "&lang=" + config.lang.asString() : ""),
                                new HashMap<String, String>());
                        try {
                            JSONObject jsonObject = response.getBodyAsJson();
                            VigoConfigParser.parseConfigJson(config.context, svcid, jsonObject);
                        } catch (JSONException | NullPointerException e) {
                            Log.e("VigoFeedbackUtils", "config parsing exception: ", e);
                        }
                        return null;
                    }
                };
                // execute() runs doInBackground off the calling thread, so this method returns
                // before the fetch finishes.
                updateInfo.execute();
            }
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
    }

    /**
     * Returns "good" as soon as any scenario, in PerceptionScenario.values() order, is allowed for
     * this report, else null; unlike canAskPerception it never clears a poll time.
     */
    public static String canAskAnyPerception(String svcid, ViewQualityReport viewQualityReport) {
        try {
            if (config.fatalError) return null;
            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig != null) {
                Log.d("VigoFeedbackUtils", "canAskAnyPerception() Config found : %s", vigoConfig.toString());
                Context context = config.context;
                // check if any scenario is allowed
                for (PerceptionScenario scenario : PerceptionScenario.values()) {
                    if (vigoConfig.isPerceptionAllowed(context, viewQualityReport, scenario)) {
                        Log.d("VigoFeedbackUtils", "canAskAnyPerception() userRate allowed");
                        return "good";
                    }
                }
            } else {
                Log.d("VigoFeedbackUtils", "canAskAnyPerception() Config not found");
            }
            return null;
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
        return null;
    }

    /**
     * Checks a single scenario: when it is allowed and resetPollIfTrue is set, that scenario's
     * last poll time is removed before "good" is returned; a missing config or a refusal gives
     * null.
     */
    public static String canAskPerception(String svcid, boolean resetPollIfTrue, ViewQualityReport viewQualityReport, PerceptionScenario scenario) {
        try {
            if (config.fatalError) return null;
            VigoConfig vigoConfig = VigoConfig.getConfig(svcid);
            if (vigoConfig != null) {
                Log.d("VigoFeedbackUtils", "canAskPerception() Config found : %s", vigoConfig.toString());
                if (vigoConfig.isPerceptionAllowed(config.context, viewQualityReport, scenario)) {
                    Log.d("VigoFeedbackUtils", "canAskPerception() userRate allowed");
                    if (resetPollIfTrue) vigoConfig.removeLastPerceptionPollTimeInMillis(scenario);
                    return "good";
                }
            } else {
                Log.d("VigoFeedbackUtils", "canAskPerception() Config not found");
            }
            return null;
        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
        return null;
    }

    /**
     * Holds the most recently started feedback task; each sendUserFeedback call replaces it.
     */
    private static AsyncTask<Void, Void, Void> userPerceptionSender;

    /**
     * Builds a GET request to the rate endpoint and sends it in an AsyncTask. wid and type are
     * URL-encoded, svcid and cid are inserted as given, and response.toParamString() is appended
     * unchanged; an empty type adds no type parameter.
     */
    public static void sendUserFeedback(final String svcid, final String wid, final FeedbackResponse response, final String type) {
        try {
            if (config.fatalError) return;

            Log.d("VigoFeedbackUtils", "sendUserFeedback: send");

            userPerceptionSender = new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    String cid = config.cid;
                    String custom_fields = "";

                    String queryString = ServiceConfig.getExitNode() +
                            "/uxzoom/2/rate" +
                            "?cid=" + cid +
                            "&svcid=" + svcid +
                            "&wid=" + encode(wid) +
                            "&eid=" + (null != config.context ? Vigo.md5(Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID)) : "") +
                            "&version=" + VigoConfig.V +
                            "&sdk_variant=" + ServiceConfig.getSdkVariant() +
                            "&sdk_version=" + ServiceConfig.getDaysSince2020() +
                            response.toParamString() +
                            (type.isEmpty() ? "" : ("&type=" + encode(type)));

                    // The custom parameter is added whenever feedbackCustomFields is non-null, so
                    // an empty map still adds "&custom=" with an empty value.
                    if (config.vigo != null) {
                        Log.d("VigoFeedbackUtils", "Add custom fields");
                        Map<String, String> temp = config.vigo.feedbackCustomFields;
                        if (temp != null) {
                            Iterator it = temp.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry pair = (Map.Entry) it.next();
                                // Fields are joined with an encoded comma, and key and value with
                                // an encoded "=". Backslashes are doubled before commas are
                                // escaped, so the added escapes are not doubled again. Key and
                                // value are then URL-encoded. Example: key "a,b", value "c" gives
                                // a%5C%2Cb%3Dc.
                                if (!custom_fields.isEmpty()) {
                                    custom_fields += "%2C";
                                }
                                custom_fields += encode(String.valueOf(pair.getKey()).replace("\\", "\\\\").replace(",", "\\,")) + "%3D"
                                        + encode(String.valueOf(pair.getValue()).replace("\\", "\\\\").replace(",", "\\,"));
                            }
                            // add custom fields to query string
                            queryString += "&custom=" + custom_fields;
                            Log.d("VigoFeedbackUtils", "Custom fields: " + custom_fields);
                        }
                    }
                    /// this part sends the query request
                    final VigoResponse getResponse =
                            config.senderManager.sender.executeGet(
                                    queryString,
                                    new HashMap<String, String>());

                    // A null response makes getBodyAsJson throw a NullPointerException, which is
                    // logged here along with JSON errors, and then no times change.
                    try {
                        final JSONObject baseJson = getResponse.getBodyAsJson();
                        // update scenarios

                        final VigoConfig latestConfig = VigoConfig.latestConfigs.get(svcid);
                        // Times change only when the body has a timestamp and a config for svcid
                        // already exists, and never for a LocationResponse. The server timestamp
                        // is stored globally and paired with an elapsedRealtime reading taken for
                        // this svcid just after the reply. A non-empty scenario also gets that
                        // server time as its last poll time.
                        if (baseJson != null && baseJson.has("timestamp") && latestConfig != null) {
                            if (!(response instanceof LocationResponse)) {
                                VigoConfig.currentServerTime = baseJson.getLong("timestamp");
                                VigoConfig.feedbackDeviceTime.put(svcid, SystemClock.elapsedRealtime());
                                if(!response.scenario.isEmpty()) {
                                    latestConfig.setLastPerceptionPollTimeInMillis(PerceptionScenario.fromString(response.scenario), VigoConfig.currentServerTime);
                                }
                            }
                        }
                    } catch (JSONException | NullPointerException e) {
                        Log.e("VigoFeedbackUtils", e.toString());
                    }
                    return null;
                }
            };
            userPerceptionSender.execute();
        } catch (Throwable t) {
            config.fatalError = true;
            Log.w("VigoFeedbackUtils", "sendUserFeedback: Error sending vigo event: " + t.getMessage());
        }
    }

    /**
     * Same as the four-argument form with an empty type, so no type parameter is sent.
     */
    public static void sendUserFeedbackAsync(final String svcid, final String wid, final FeedbackResponse response) {
        sendUserFeedbackAsync(svcid, wid, response, "");
    }

    public static void sendUserFeedbackAsync(final String svcid, final String wid, final FeedbackResponse response, final String type) {
        try {
            if (config.fatalError) return;
            // The request itself is sent by the AsyncTask that sendUserFeedback starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendUserFeedback(svcid, wid, response, type);

                }
            }).run();

        } catch (Throwable t) {
            config.fatalError = true;
            Log.d("VigoFeedbackUtils", t.getMessage());
        }
    }

    /**
     * URL-encodes as UTF-8 after String.valueOf, so null becomes the text "null"; if UTF-8 were
     * unsupported the text would be returned unencoded.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }
}
