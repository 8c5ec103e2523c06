/*
 * Registers each session in the shared config.bootstraps array under a rising id and drives the
 * SDK's global state in config. The static init sets up context, storage, the Vigo core and the
 * event sender thread, and requests config updates. collectApiChangesON and collectApiChangesOFF
 * start and stop a once-a-minute heartbeat on a per-session executor, counted in
 * activeSessionController. stop and showFeedbackPopup end the session and may send a rating or
 * open FeedbackActivity. Any Throwable in a public method sets config.fatalError, and every later
 * call then returns at once.
 */
package vigo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import vigo.sdk.configs.PerceptionConfig;
import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ContentType;
import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.scenarios.LocationScenario;
import vigo.sdk.scenarios.PerceptionScenario;
import vigo.sdk.utils.MutablePair;
import vigo.sdk.utils.Sender;
import vigo.sdk.utils.SenderType;
import vigo.sdk.utils.VigoSessionInfo;

public class VigoSession {
    /**
     * Shared by all sessions; init starts its thread when no context has been set yet or the
     * thread is not alive.
     */
    public static final EventSender sender = new EventSender();
    private static final Thread sender_thread = new Thread(sender);

    public volatile boolean active = false;
    public final Object lock = new Object();
    /**
     * Replaced with the API session id by isAnyFeedbackReady and showFeedbackPopup, or with a new
     * value by stop when updateWid is true.
     */
    public String wid = "";
    public String svcid = "";
    public int old_state = 1;
    public long last_duration = 0;
    public long last_position = 0;
    public int last_percentage = 0;
    public int last_bitrate = 0;
    /**
     * Set from elapsedRealtime when API collection starts and passed to every ViewQualityReport
     * built here; it stays 0 if collection never started.
     */
    private long apiSessionStartTime = 0;
    public boolean first_time_ready = true;
    public boolean first_time_buf = true;
    public boolean first_track_selection = true;
    public boolean play_when_ready = false;
    /**
     * While true, this session counts in Vigo.downloadingInstances, and stop decrements that count
     * once.
     */
    public volatile boolean downloading = false;

    /**
     * apiSession is the first session to start API collection and is cleared only by a full stop;
     * serviceSession is the one session allowed to show a popup with an empty wid.
     */
    static volatile VigoSession apiSession = null;
    static volatile VigoSession serviceSession = null;

    ScheduledThreadPoolExecutor executor = null;
    /**
     * Non-null exactly while API collection runs, so it also keeps collectApiChangesON from
     * starting a second heartbeat.
     */
    ScheduledThreadPoolExecutor apiExecutor = null;
    private boolean withoutPlayer = false;
    Map<String, String> customFields;

    // The player the session is bound to
    private WeakReference<Player> player_ref;
    // Index of the session in bootstraps array of the config object
    public int id;
    // Session index counter
    private static volatile int count = 0;
    @Deprecated
    public VigoSession(){
        // Leaves svcid null; ensureAllInitialized later fills it with the service id passed to
        // init.
        this(null, null);
    }
    public VigoSession(String svcid){
        this(svcid, null);
    }
    /*! Registers the session in the bootstraps array of the config object
     *  \param[in] str Service id of the session
     *  \param[in] customFields A dictionary (Map) from String keys to
     *  Strings. Used to attach optional meta-data to the session. */
    public VigoSession(String str, Map<String, String> customFields){
        try {
            // A session built after a fatal error is never registered, so its id stays 0.
            if (config.fatalError)
                return;

            this.customFields = customFields;
            svcid = str;
            // The id is taken and stored under the same lock, so sessions created on different
            // threads get distinct, increasing keys.
            synchronized (config.bootstraps) {
                id = count++;
                config.bootstraps.append(id, this);
            }
        } catch(Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }

    /**
     * Runs under the class lock, as init does. It creates the sender manager and content-type
     * binding on first use and binds serviceId to VIDEO only when it has no type yet.
     */
    private static synchronized void ensureAllInitialized(String serviceId) {
        if (config.senderManager == null) {
            config.senderManager = new VigoSenderManager(SenderType.DEFAULT, new Sender());
        }

        if (config.svcidContentTypes == null) {
            config.svcidContentTypes = new ServiceToContentTypeBinding();
            if (serviceId != null) {
                config.svcidContentTypes.register(serviceId, ContentType.VIDEO);
            }
        } else {
            if (serviceId != null && config.svcidContentTypes.determineType(serviceId) == null) {
                config.svcidContentTypes.register(serviceId, ContentType.VIDEO);
            }
        }

        // Gives sessions created before init (for example, by the deprecated constructor) the
        // service id.
        synchronized (config.bootstraps) {
            for (int i = 0; i < config.bootstraps.size(); ++i) {
                VigoSession session = config.bootstraps.get(config.bootstraps.keyAt(i));
                if (session != null && session.svcid == null) {
                    session.svcid = serviceId;
                }
            }
        }

        if ("video_m".equals(config.GAMING_T)) {
            // Looper.prepare throws if this thread already has a looper; that exception is ignored
            // so repeated init calls do not fail.
            try { Looper.prepare(); } catch (Exception e) {}
        }
    }

    /**
     * Minimal initialization object.
     * @param context Context used to obtain the application context
     * @param config_id Config id
     * @param serviceId Service id
     * @param updateConfig Whether to run the config update
     */
    public static synchronized void init(final Context context, final String config_id, String serviceId, boolean updateConfig) {
        try {
            if (config.fatalError)
                return;

            Log.d("VigoSession", "VIGO SDK v1.1 (sdk build: " + ServiceConfig.getSdkBuild() + ", sdk variant: " + (int) ServiceConfig.getSdkVariant() + ")");
            ensureAllInitialized(serviceId);
            // The application context is kept rather than the caller's context, so an Activity
            // passed in is not held for the life of the SDK.
            if (config.context == null || !sender_thread.isAlive()) {
                config.context = context.getApplicationContext();
                config.storage = new Storage(config.context);
                config.vigo = new Vigo(config.context, false);
                Log.d("VigoSession", "config.vigo is: " + config.vigo);

                sender_thread.start();
                Log.d("VigoSession", "init done");
            }

            // Overwritten on every call, so the last init wins.
            config.cid = config_id;

            if (updateConfig) {
                if (config.lang == null) {
                    LocaleType.getSystemLocale(context);
                } else {
                    Log.d("VigoSession", "config lang is: " + config.lang);
                }
                VigoFeedbackUtils.asyncRunUpdateConfigIfNecessary(serviceId, false);
            }

            if(VigoLifecycleObserver.configReqNoSvcid.get()) {
                // The assignment inside the condition caches the CDN config in
                // VigoCdnConfig.latest; the balancer update runs only when that config is
                // non-null.
                if (config.addBalancer && (VigoCdnConfig.latest = VigoCdnConfig.getConfig()) != null) {
                    Vigo.asyncRunUpdateBalancer(serviceId);
                }
                // The transport test config is requested only until one has been loaded.
                if (VigoTransportTestConfig.latest == null) {
                    Vigo.asyncTransportTestUpdate(serviceId);
                }
            }

            Log.d("VigoSession", "init updated");
        }
        catch (Throwable tw) {
            config.fatalError = true;
            Log.e("VigoSession", tw.getMessage());
        }
    }

    public void addErrorApiMeasurement(byte type, int bufferingTime, int bufferingMax, String path) {
        try {
            if (config.fatalError)
                return;

            // A value of -1 is accepted and anything lower is rejected: bufferingTime -2 logs and
            // returns, while -1 is passed on.
            if (bufferingTime < -1 || bufferingMax < -1) {
                Log.d("VigoSession", "addErrorApiMeasurement: " + type + " " + bufferingTime + " " + bufferingMax + " " + path);
                Log.d("VigoSession", "addErrorApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            // Before init, the measurement is dropped without any message; a null path is sent as
            // an empty string.
            if (config.vigo != null) {
                config.vigo.addErrorApiMeasurement(type, bufferingTime, bufferingMax, path == null ? "" : path);
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }

    public void addSuccessApiMeasurement(byte type, int bufferingTime, int bufferingMax, long requestTime, String path) {
        try {
            if (config.fatalError)
                return;

            // Same rule as the error variant, with requestTime also checked against -1.
            if (bufferingTime < -1 || bufferingMax < -1 || requestTime < -1) {
                Log.d("VigoSession", "addSuccessApiMeasurement: " + type + " " + bufferingTime + " " + bufferingMax + " " + requestTime + " " + path);
                Log.d("VigoSession", "addSuccessApiMeasurement: Parameters must be greater than or equal to -1");
                return;
            }

            if (config.vigo != null) {
                config.vigo.addSuccessApiMeasurement(type, bufferingTime, bufferingMax, requestTime, path == null ? "" : path);
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }

    public boolean collectApiChangesOFF() {
        // Always returns false: showFeedbackPopup(null) fails its options check or finds no
        // content-type binding. The call still does a full stop and may send the rating in the
        // background.
        return collectApiChangesOFF((FeedbackOptions) null);
    }

    public void collectApiChangesON() {
        try {
            if (config.fatalError)
                return;

            // Does nothing before init or while this session is already collecting.
            if (config.vigo == null || apiExecutor != null)
                return;

            if (apiSession == null)
                apiSession = this;

            Log.d("VigoSession", "Starting apiChanges collection...");

            config.vigo.collectApiChangesON(svcid, customFields);

            apiExecutor = new ScheduledThreadPoolExecutor(1);
            apiExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            apiExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
            // The first heartbeat runs at once, then every 60000 ms. Because of the two policies
            // above, no delayed or periodic run happens after shutdown.
            apiExecutor.scheduleAtFixedRate(
                    new TimerTask() {
                        @Override
                        public void run () {
                            if (config.vigo != null) {
                                config.vigo.apiChangesHeartbeat();
                            }
                        }
                    },
                    0,
                    60000,
                    TimeUnit.MILLISECONDS);

            apiSessionStartTime = SystemClock.elapsedRealtime();

            // Balanced by dec in collectApiChangesOFF(boolean), which only runs when this executor
            // exists.
            config.activeSessionController.inc();
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }

    public void stop() {
        // Uses the deprecated overload with has_feedback false, so wid is kept and a rating may be
        // sent.
        stop(null, false, null,  false, false);
    }

    public void stop(boolean updateWid, String newWid, FeedbackOptions options) {
        try {
            if (config.fatalError)
                return;

            if (updateWid && newWid != null)
                wid = newWid;

            if (config.vigo != null) {
                // downloadTime.first holds the total download time and second holds the start
                // timestamp, or 0 when idle. When the last download stops, the time since the
                // start is added: second 10000 and now 12500 add 2500 to first and reset second to
                // 0.
                synchronized (Vigo.downloadTime) {
                    if (downloading) {
                        downloading = false;
                        --Vigo.downloadingInstances;
                        if (Vigo.downloadingInstances == 0) {
                            if (Vigo.downloadTime.second != 0)
                                Vigo.downloadTime.first += (int) (SystemClock.elapsedRealtime() - Vigo.downloadTime.second);
                            Vigo.downloadTime.second = 0L;
                        }
                    }
                }
                if (executor != null) {
                    executor.shutdown();
                    executor = null;
                }


                player_ref = null;
                // When wid is not being replaced and feedback may be asked, a RateFeedbackResponse
                // with value -127 and empty text is sent in the background instead of showing a
                // popup.
                if (!updateWid && isAnyFeedbackReady()) {
                    VigoFeedbackUtils.sendUserFeedbackAsync(svcid, wid, new RateFeedbackResponse(-127, ""));
                }
            } else {
                Log.d("VigoSession", "stop(): init() was not called");
            }

            synchronized (config.bootstraps) {
                // After removal, showFeedbackPopup on this session returns false because its
                // bootstraps lookup finds nothing.
                config.bootstraps.remove(id);
            }

            if (config.transportTestSender != null) {
                android.util.Log.d("VigoSession", "stop: Stopping the loop");
                // The transport test sender is global, so stopping any session cancels it.
                config.transportTestSender.cancel(true);
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.w("VigoSession", tw.getMessage());
        }
    }

    @Deprecated
    public void stop(Context c, boolean has_feedback, String wid, boolean isDark, boolean withoutNegative) {
        try {
            if (config.fatalError)
                return;

            // has_feedback maps to updateWid and withoutNegative to requestLocation; perception
            // and location scenarios are fixed to the first ones.
            stop(has_feedback, wid, new FeedbackOptions(c).requestLocation(withoutNegative)
                    .withLocationScenario(LocationScenario.LOCATION_1).withPerceptionScenario(PerceptionScenario.PERCEPTION_1).isDark(isDark));
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }

    public VigoSessionInfo fillVigoSessionInfo(String svcid, String wid, String contentType) {
        return new VigoSessionInfo()
                .withSvcid(svcid)
                .withWid(wid)
                .withSessionType(contentType);
    }

    /**
     * Has a side effect: it sets wid to the current API session id. The switch has only a default
     * branch, so every bound content type takes the same path.
     */
    public boolean isAnyFeedbackReady() {
        try {
            if (config.fatalError)
                return false;

            if (config.vigo == null)
                return false;

            ContentType contentType = config.svcidContentTypes.determineType(svcid);
            if (contentType == null) {
                return false;
            }

            switch (contentType) {
                default:
                    wid = config.vigo.getApiSessionId();
                    ViewQualityReport qualityReport = new ViewQualityReport(0, 0L, apiSessionStartTime);
                    return VigoFeedbackUtils.canAskAnyPerception(svcid, qualityReport) != null;
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }

        return false;
    }

    /**
     * Always returns null.
     */
    public VigoDelegate getDelegate() {
        return null;
    }

    public boolean collectApiChangesOFF(FeedbackOptions options) {
        try {
            if (config.fatalError)
                return false;

            // Always a full stop, which also clears apiSession.
            collectApiChangesOFF(true);

            // Without options the rating is sent in the background, and the popup call below then
            // returns false.
            if (options == null && config.vigo != null && isAnyFeedbackReady()) {
                VigoFeedbackUtils.sendUserFeedbackAsync(svcid, config.vigo.getApiSessionId(), new RateFeedbackResponse(-127, ""));
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }

        return showFeedbackPopup(options);
    }

    public boolean showFeedbackPopup(FeedbackOptions options) {
        try {
            if (config.fatalError)
                return false;

            if (config.svcidContentTypes != null) {
                return showFeedbackPopup(options, config.svcidContentTypes.determineType(svcid));
            }
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }

        return false;
    }

    public boolean showFeedbackPopup(FeedbackOptions options, ContentType contentType) {
        try {
            if (config.fatalError)
                return false;

            // Also fails for a session removed from bootstraps by stop.
            if (config.vigo == null || options == null || options.mContext == null || config.bootstraps.get(id) == null) return false;

            options = options.withContentType(contentType);

            // More than CUSTOM_FIELDS_NUMBER entries, or any key or value longer than
            // CUSTOM_FIELDS_MAX_SYMBOLS, throws. The catch below then sets fatalError and returns
            // false.
            if (options.feedbackCustomFields != null) {
                Log.d("VigoSession", "Check custom fields");

                if (options.feedbackCustomFields.size() > config.CUSTOM_FIELDS_NUMBER) {
                    throw new IllegalArgumentException("Too big custom fields map");
                } else {
                    for (Map.Entry<String, String> entry : options.feedbackCustomFields.entrySet()) {
                        if (entry.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                            throw new IllegalArgumentException("Too long key: " + entry.getKey());
                        }

                        if (entry.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                            throw new IllegalArgumentException("Too long value: " + entry.getValue());
                        }
                    }
                }

                config.vigo.feedbackCustomFields = options.feedbackCustomFields;
            }

            ViewQualityReport qualityReport = options.report;
            // Without a caller-supplied report, one is built from the API session start, and wid
            // is replaced by the API session id.
            if (qualityReport == null) {
                switch (contentType) {
                    default:
                        wid = config.vigo.getApiSessionId();
                        qualityReport = new ViewQualityReport(0, 0L, apiSessionStartTime);
                        break;
                }
            }

            // An empty wid blocks the popup for every session except serviceSession.
            if (wid.isEmpty() && this != serviceSession) return false;

            Log.d("VigoSession", "perception: " + options.perceptionScenario);
            Log.d("VigoSession", "location: " + options.locationScenario);
            String scenario = null;
            // A perception scenario needs canAskPerception to return a scenario id. A
            // location-only request uses an empty scenario, and with neither scenario the value
            // stays null and the method returns false.
            if (options.perceptionScenario != null) {
                scenario = VigoFeedbackUtils.canAskPerception(svcid, true, qualityReport, options.perceptionScenario);
            } else if (options.locationScenario != null) {
                scenario = "";
            }

            if (scenario == null) {
                return false;
            }

            boolean requestLocation = options.requestLocation;
            VigoConfig latestConfig = VigoConfig.latestConfigs.get(svcid);
            // When only a perception scenario is given, its configured location scenario, with
            // "l_" put before it, is used. An empty scenario (location-only) whose location is
            // refused shows nothing.
            if (requestLocation && latestConfig != null) {
                if (options.locationScenario == null) {
                    PerceptionConfig perceptionConfig = latestConfig.perceptionConfigs.get(options.perceptionScenario);
                    if (perceptionConfig != null && !perceptionConfig.locationScenario.isEmpty()) {
                        options.locationScenario = LocationScenario.fromString("l_" + perceptionConfig.locationScenario);
                    }
                }
                Log.d("VigoSession", "location scenario: " + options.locationScenario);
                requestLocation = latestConfig.canAskLocation(options.locationScenario);
                if (scenario.isEmpty() && !requestLocation) {
                    return false;
                }
            }

            // Throws inside getContentTypeString, which returns "" and sets fatalError, if
            // contentType differs from the type bound to svcid.
            String contentTypeString = getContentTypeString(contentType);
            Intent intent = new Intent(options.mContext, FeedbackActivity.class);
            if (options.intentFlags != null) {
                for (Integer flag : options.intentFlags) {
                    intent.addFlags(flag);
                }
            }

            VigoSessionInfo sessionInfo = fillVigoSessionInfo(svcid, wid, contentTypeString);
            // Needed because options.mContext may be a non-Activity context, from which Android
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("scenarioId", scenario);
            intent.putExtra("blurRadius", options.blurRadius);
            intent.putExtra("isDark", options.isDark);
            intent.putExtra("requestLocation", requestLocation);
            intent.putExtra("sessionInfo", sessionInfo);

            if (options.perceptionScenario != null) {
                intent.putExtra("perceptionId", options.perceptionScenario.asString());
            }

            if (options.locationScenario != null) {
                intent.putExtra("locationId", options.locationScenario.asString());
            }

            // Handed to FeedbackActivity through static fields, so each popup replaces the
            // previous context and callback; the context is held only weakly.
            FeedbackActivity.blurContext = new WeakReference<>(options.mContext);
            FeedbackActivity.onFeedbackEnded = options.onFeedbackEnded;

            options.mContext.startActivity(intent);

            return true;
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
            return false;
        }
    }

    /**
     * Maps VIDEO and AUDIO to "pb", GAMING to "game", VOIP to "call" and API to "api". It returns
     * "" when no binding exists.
     */
    private String getContentTypeString(ContentType contentType) {
        try {
            if (config.fatalError)
                return "";

            String type = "";
            if (config.svcidContentTypes != null) {
                if (config.svcidContentTypes.determineType(svcid) != contentType) {
                    throw new RuntimeException("Passed ContentType is not equal to session ContentType");
                }

                switch (contentType) {
                    case VIDEO:
                    case AUDIO:
                        type = "pb";
                        break;
                    case GAMING:
                        type = "game";
                        break;
                    case VOIP:
                        type = "call";
                        break;
                    case API:
                        type = "api";
                        break;
                    default:
                        throw new RuntimeException("Invalid content type passed to sendRate");
                }
            }

            return type;
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
            return "";
        }
    }

    /**
     * With isStop false, collection pauses but apiSession is kept; with isStop true, apiSession is
     * cleared as well.
     */
    public void collectApiChangesOFF(boolean isStop) {
        try {
            if (config.fatalError)
                return;

            Log.d("VigoSession", "Stop apiChanges collection");
            // Collection never started or already paused: nothing to shut down, but a full stop
            // still clears the global API session below.
            if (apiExecutor != null) {
                apiExecutor.shutdown();
                apiExecutor = null;

                // The counter drops and the core stops only after init, matching the inc in
                // collectApiChangesON.
                if (config.vigo != null) {
                    config.activeSessionController.dec();
                    config.vigo.collectApiChangesOFF();
                }
            }
            if (isStop) apiSession = null;
        } catch (Throwable tw) {
            config.fatalError = true;
            Log.d("VigoSession", tw.getMessage());
        }
    }
}
