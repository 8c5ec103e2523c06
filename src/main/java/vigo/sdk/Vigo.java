/*
 * Builds binary snapshots of the device's network state and attaches them to API, playback and
 * call measurement events, which are later Base64-encoded into notify URLs. The constructor
 * registers the instance as a PhoneStateListener. Cell-location, data-connection and service-state
 * callbacks and triggerNetworkUpdate take a fresh snapshot through updateNetworkInformation, close
 * the head event of each enabled stack and push a new one seeded with that snapshot. Signal
 * callbacks and the add* methods only add to the current head. fillApiUrlParams and
 * fillCallUrlParams serialize client info, a new snapshot, session data and the drained events,
 * and the heartbeats queue the result as deferred events. The apiEvents and callEvents stacks are
 * locked on themselves and gated by apiEventsOn or a non-empty callInformationMap, and buffers
 * taken with getObject are handed back with returnObject once their bytes have been copied.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.content.ContentType;
import vigo.sdk.listeners.VigoConnectivityReceiver;
import vigo.sdk.utils.Interval;
import vigo.sdk.utils.MutablePair;
import vigo.sdk.utils.Sender;
import vigo.sdk.utils.SenderType;
import vigo.sdk.utils.SetInterval;

/**
 * Extends PhoneStateListener so the telephony callbacks below arrive on this instance; the
 * heartbeat paths build their URLs through config.vigo, not through this, so that shared instance
 * is the one whose event stacks get drained.
 */
public class Vigo extends PhoneStateListener {
    /**
     * Shared by every event type and every instance: each new event section takes incrementAndGet,
     * so the first event ever opened carries 1 and api, call and playback events draw from one
     * common sequence.
     */
    private static final AtomicInteger networkEventSequenceNumber = new AtomicInteger(0);
    /**
     * Each provider is written as its rawValue byte in a location record, so the numbers, not the
     * declaration order, are the wire values.
     */
    public enum Provider {
        UNKNOWN_PROVIDER(0),
        GNSS_PROVIDER(1),
        NETWORK_PROVIDER(2),
        PASSIVE_PROVIDER(3);

        final int rawValue;

        Provider(int rawValue) {
            this.rawValue = rawValue;
        }
    }

    /**
     * Appends one fixed-layout record per available fix: latitude and longitude as raw double
     * bits, provider byte, age in ms, then eight scaled ints. A null location adds nothing, so the
     * block holds zero to three records, and fillGnssInfo always writes them in the order GNSS,
     * network, passive.
     */
    private void addLocationData(Location location, VigoBinaryBuffer locBuffer, Provider provider) {
        if (location == null)
            return;
        int osVersion = Build.VERSION.SDK_INT;
        final int elapsedTime;

        // doubleToLongBits keeps the exact coordinate; a reader rebuilds it with longBitsToDouble
        // rather than parsing a scaled integer.
        final long latitude = Double.doubleToLongBits(location.getLatitude());
        final long longitude = Double.doubleToLongBits(location.getLongitude());

        // Age of the fix in ms, from two elapsed-realtime nanosecond clocks: a fix taken 2.5 s ago
        // gives 2,500,000,000 ns / 1,000,000 = 2500. The int cast holds values up to about 24.8
        // days.
        elapsedTime = (int) ((SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1_000_000L);
        Log.d("Vigo", provider.name() + " elapsedTime = " + elapsedTime + " " + location.toString());
        // These three stay -1 on devices older than API 26, where the accuracy getters used below
        // do not exist.
        int bearingAccuracyDeg = -1;
        int speedAccuracyMetersPerSecond = -1;
        int verticalAccuracyMeters = -1;

        if (osVersion >= Build.VERSION_CODES.O) {
            // Bearing accuracy in degrees times 3600 (1.5 degrees gives 5400); speed accuracy and
            // vertical accuracy times 1000, so 0.8 m/s becomes 800 and 2.25 m becomes 2250, both
            // rounded to the nearest integer.
            bearingAccuracyDeg = Math.round(location.getBearingAccuracyDegrees() * 3600);
            speedAccuracyMetersPerSecond = Math.round(location.getSpeedAccuracyMetersPerSecond() * 1000);
            verticalAccuracyMeters = Math.round(location.getVerticalAccuracyMeters() * 1000);
        }
        // Accuracy, altitude and speed below 0.001 are written as Integer.MIN_VALUE rather than a
        // scaled value; for example a speed of 0.0 becomes MIN_VALUE and 12.5 m accuracy becomes
        // 12500. Bearing is always written, times 3600, so 90 degrees gives 324000.
        locBuffer.addLongToBuffer(latitude)
                .addLongToBuffer(longitude)
                .addByteToBuffer((byte) provider.rawValue)
                .addIntToBuffer(elapsedTime)
                .addIntToBuffer(location.getAccuracy() < 0.001 ?
                        Integer.MIN_VALUE : Math.round(location.getAccuracy() * 1000))
                .addIntToBuffer(location.getAltitude() < 0.001 ?
                        Integer.MIN_VALUE : (int) Math.round(location.getAltitude() * 1000))
                .addIntToBuffer(location.getSpeed() < 0.001 ?
                        Integer.MIN_VALUE : Math.round(location.getSpeed() * 1000))
                .addIntToBuffer(Math.round(location.getBearing() * 3600))
                .addIntToBuffer(bearingAccuracyDeg)
                .addIntToBuffer(speedAccuracyMetersPerSecond)
                .addIntToBuffer(verticalAccuracyMeters)
                .updateLength();
    }

    /**
     * Set only in the constructor and only when scheduling is requested; every reader below checks
     * tm for null before calling it.
     */
    TelephonyManager tm;
    Context ctx;
    /**
     * Supplies the registered cell list that getCell uses whenever its caller passes no list of
     * its own.
     */
    public VigoCellUpdateHandler cellUpdateHandler = new VigoCellUpdateHandler();
    /**
     * Lowercase digits, so convert and md5 produce lowercase hex.
     */
    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * first holds the accumulated download time in ms and second the elapsedRealtime at which a
     * running download started, with 0 or -1 meaning none is running; getDownloadTime reads both
     * under this object's monitor.
     */
    public static final MutablePair<Integer, Long> downloadTime = new MutablePair<>(
            0, 0L);
    public static volatile int downloadingInstances = 0;
    /**
     * Volatile because they are read from the callback thread, from the thread started in
     * onDataConnectionStateChanged and from the executor thread.
     */
    private volatile boolean pbEventsOn;
    private volatile boolean apiEventsOn;
    private String apiSvcid;
    private String callSvcid;

    /**
     * Checked for count and length in collectApiChangesON and written as key/value string pairs
     * under tag 0x000A by fillApiUrlParams.
     */
    private Map<String, String> apiCustomFields;
    private Map<String, String> callCustomFields;
    Map<String, String> feedbackCustomFields;
    private LocationManager lm;

    /**
     * Held atomically so scheduleDataUpdate and stopDataUpdate can swap the receiver with
     * getAndSet, and whichever call gets the old one is the only one to unregister it.
     */
    private volatile AtomicReference<VigoConnectivityReceiver> connectivityReceiver = new AtomicReference<>(null);
    final VigoCellInfoExtractor vigoCellInfoExtractor = new VigoCellInfoExtractor();

    /**
     * Starts at -1 and is replaced on every onServiceStateChanged; updateNetworkInformation writes
     * it unchanged as the carrier aggregation byte.
     */
    private byte isUsingCarrierAggregation = -1;
    /**
     * Copy of the last non-null bandwidth array from onServiceStateChanged; a later null from the
     * extractor leaves the previous value in place.
     */
    private int[] carrierAggregatedBandwidth = null;

    /**
     * One worker thread, so the Wi-Fi and cell updaters scheduled in scheduleDataUpdate never run
     * at the same time.
     */
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    /**
     * With notScheduleData true, or a null context, only the context and uid are stored: no
     * telephony subscription is made, tm, lm and cm stay null and clientInfo is not built.
     */
    public Vigo(Context ctx, boolean notScheduleData) {
        // Outside an incoming binder call getCallingUid returns the app's own uid, which the event
        // sections later pass to TrafficStats.getUidRxBytes.
        config.uid = Binder.getCallingUid();
        if (ctx != null) {
            this.ctx = ctx;
            if (!notScheduleData) {
                tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                lm = (LocationManager) this.ctx.getSystemService(Context.LOCATION_SERVICE);
                cm = (ConnectivityManager) this.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                try {
                    if (tm != null) {
                        // With neither location permission granted, only service-state and
                        // data-connection changes are subscribed; signal-strength and
                        // cell-location callbacks are requested only when at least one location
                        // permission is held.
                        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            tm.listen(this, PhoneStateListener.LISTEN_SERVICE_STATE
                                    | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
                        } else {
                            Log.d("Vigo", "Subscription on telecom callbacks");
                            tm.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                                    | PhoneStateListener.LISTEN_CELL_LOCATION
                                    | PhoneStateListener.LISTEN_SERVICE_STATE
                                    | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
                        }
                    }
                } catch (Exception e) {
                }

                // Client info is built once per instance under tag 0x0001 and reused by every API
                // and call URL built afterwards; a failure here is swallowed and construction
                // still completes.
                try {
                    clientInfo = VigoBinaryBuffer.getObject();
                    clientInfo.setTag((short) 0x0001);
                    clientInfo = getClientInfo(clientInfo);
                    clientInfo.end();
                } catch (Exception e){}
            }
        }
    }

    /**
     * Keeps one transport test task at a time in config.transportTestSender: the previous one is
     * cancelled with interruption before a new one starts. The task runs a DNS phase once, then
     * repeats the ping test every configured timeout ms until it is cancelled, a fatal error is
     * flagged, or the configuration disappears or has test 0 or timeout 0; an API test runs the
     * ping step once.
     */
    public static void asyncRunTransportTest(String svcId, VigoTransportTest.TestType testType) {

        if (config.transportTestSender != null) {
            config.transportTestSender.cancel(true);
            config.transportTestSender = null;
        }

        config.transportTestSender = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                // Checked first because cancel(true) on the previous task may land before this one
                // starts working.
                if (isCancelled()) return null;

                // The DNS phase works on this snapshot of the configuration, while the ping loop
                // below re-reads VigoTransportTestConfig.latest on every pass.
                VigoTransportTestConfig testConfig = VigoTransportTestConfig.latest;
                synchronized (VigoTransportTestConfig.lock) {
                    if(testConfig == null || testConfig.test == 0) {
                        return null;
                    }
                }
                try {
                    String[] resolvers = VigoTransportTest.getServers(config.context);

                    Log.d("Vigo", "DNS Section");
                    // The DNS phase runs only when the DNS bit is set in the test mask and never
                    // for API tests; for each system resolver it resolves the service id (when it
                    // is a valid hostname) and then every reference host.
                    if ((testConfig.test & VigoDnsResolver.TestingPoint.DNS.id) != 0 && testType != VigoTransportTest.TestType.API_TEST) {
                        for (String resolver : resolvers) {
                            // Resolvers whose address contains a colon are treated as IPv6 and
                            // skipped.
                            if (!resolver.contains(":")) {
                                if (svcId != null && VigoTransportTest.isValidHostname(svcId))
                                    VigoDnsResolver.resolveDNS(testType, VigoDnsResolver.TestingPoint.HOST, svcId, resolver);

                                for (String host : testConfig.referenceHostList) {
                                    VigoDnsResolver.resolveDNS(testType, VigoDnsResolver.TestingPoint.REFERENCE, host, resolver);
                                }
                            } else {
                                Log.d("Vigo", "Don't support IPV6 DNS");
                            }
                        }
                        Log.d("Vigo", "Test Reference DNS");

                        // The reference DNS servers get the same queries as the system resolvers,
                        // with the extra true flag passed through to resolveDNS.
                        for (String referenceDns : testConfig.referenceDnsList) {
                            if (svcId != null && VigoTransportTest.isValidHostname(svcId))
                                VigoDnsResolver.resolveDNS(testType, VigoDnsResolver.TestingPoint.HOST, svcId, referenceDns, true);

                            for (String host : testConfig.referenceHostList) {
                                VigoDnsResolver.resolveDNS(testType, VigoDnsResolver.TestingPoint.REFERENCE, host, referenceDns, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Vigo", "Exception: ", e);
                }

                Log.d("Vigo", "PING Section");

                while (!config.fatalError) {
                    if (isCancelled()) return null;
                    // Holding the lock across the test means a configuration reload in
                    // asyncTransportTestUpdate, which parses under the same lock, cannot
                    // interleave with a running pass.
                    synchronized (VigoTransportTestConfig.lock) {
                        if(VigoTransportTestConfig.latest == null || VigoTransportTestConfig.latest.test == 0) {
                            return null;
                        }
                        VigoTransportTest.runPbTransportTest(svcId, config.context, testType);
                    }

                    // API tests run a single ping pass; only playback tests keep looping.
                    if(testType == VigoTransportTest.TestType.API_TEST) {
                        break;
                    }
                    try {
                        VigoTransportTestConfig currentConfig = VigoTransportTestConfig.latest;
                        // A timeout of 0 ends the task instead of sleeping 0 ms and spinning.
                        if (currentConfig == null || currentConfig.timeout == 0) {
                            return null;
                        }
                        // cancel(true) interrupts this sleep; the catch logs it and the next pass
                        // sees isCancelled and returns.
                        Thread.sleep(currentConfig.timeout);
                    } catch (InterruptedException e) {
                        Log.e("Vigo", "TransportTest loop was interrupted");
                    } catch (Exception e) {
                        Log.e("Vigo", "Exception", e);
                    }
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loops until cancelled: creates the shared sender manager on first use, fetches the balancer
     * configuration for the service id, parses it and sleeps for the timeout from
     * VigoCdnConfig.latest. A parse error or a missing body only logs, so the next pass retries
     * after the same sleep.
     */
    public static void asyncRunUpdateBalancer(String svcId) {
        config.cdnUpdater = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                while (!isCancelled()){
                    if (config.senderManager == null){
                        config.senderManager = new VigoSenderManager(SenderType.DEFAULT, new Sender());
                    }

                    // A null response or body surfaces as the NullPointerException caught below,
                    // not as a crash of the loop.
                    VigoResponse vigoResponse = config.senderManager.sender.executeGet("https://cdn.telemetry.example/1/balancer?svcid=" + svcId, Collections.<String, String>emptyMap());

                    try {
                        VigoCdnParser.parseCdnJson(vigoResponse.getBodyAsJson());
                    } catch (JSONException | NullPointerException e) {
                        Log.e("Vigo", "CDN parsing exception: ", e);
                    }

                    try {
                        Thread.sleep(VigoCdnConfig.latest.timeout);
                    } catch (InterruptedException e) {
                        android.util.Log.d("Vigo", "doInBackground: Interrupted exception");
                    }
                }

                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * One-shot reload of the transport test configuration from the exit node. Parsing happens
     * under VigoTransportTestConfig.lock, and a failure sets latest to null, which makes a running
     * transport test loop return at its next check.
     */
    public static void asyncTransportTestUpdate(String svcId) {
        Log.d("Vigo", "Updating transport test config");
        config.transportTestUpdater = new AsyncTask<Void, Void, Void>() {

            @Override
            public Void doInBackground(Void... voids) {
                if (isCancelled()) return null;
                synchronized (VigoTransportTestConfig.lock) {
                    if (config.senderManager == null) {
                        config.senderManager = new VigoSenderManager(SenderType.DEFAULT, new Sender());
                    }

                    // The sender manager is created lazily here as well, since this task may run
                    // before asyncRunUpdateBalancer.
                    VigoResponse response = config.senderManager.sender.executeGet(
                            ServiceConfig.getExitNode() +
                                    "/uxzoom/1/service/transport?v=2&svcid=" + svcId,
                            Collections.<String, String>emptyMap());

                    try {
                        VigoTransportTestConfigParser.parseTransportTestJson(response.getBodyAsJson());
                    } catch (JSONException | NullPointerException e) {
                        Log.e("Vigo", "Error parsing Transport Test Config: ", e);
                        VigoTransportTestConfig.latest = null;
                    }
                    return null;
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Looks up a no-argument method declared directly on the object's runtime class
     * (getDeclaredMethod does not search superclasses), makes it accessible and calls it. Returns
     * true only when the call succeeds and returns a non-null value; a missing method or any
     * thrown exception is logged and gives false.
     */
    public static boolean checkFunctionAvailability(Object o, String functionName) {
        try{
            Method method = o.getClass().getDeclaredMethod(functionName);
            method.setAccessible(true);
            Object functionResult = method.invoke(o);
            if (functionResult != null)
                return true;

        } catch (Exception e){
            Log.e("Vigo", e.toString());
        }
        return false;
    }

    /**
     * Two lowercase hex characters per byte: for byte 0xAB (-85), (0xAB & 0xf0) >> 4 = 10 gives
     * 'a' and 0xAB & 0x0f = 11 gives 'b'. Masking before the shift keeps the sign extension of a
     * negative byte from producing a negative index.
     */
    private static String convert(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte item : b) {
            sb.append(hexDigits[(item & 0xf0) >> 4]);
            sb.append(hexDigits[item & 0x0f]);
        }
        return sb.toString();
    }
    /**
     * Keyed by call id; a non-empty map is the only switch for call events (see isCallEventsOn),
     * and the heartbeat paths send one URL per key.
     */
    private final ConcurrentHashMap<String, VigoCallInformation> callInformationMap = new ConcurrentHashMap<>();
    /**
     * The head of this stack is the open call event; older entries are closed events waiting for
     * resetCallEvents.
     */
    private final VigoSyncStack<VigoCallEvent> callEvents = new VigoSyncStack<>();
    /**
     * Time intervals during which successful API responses with content were downloading; their
     * sum is what getCurrentDownloadTimeMillis reports when API events are closed.
     */
    private final SetInterval apiDownloadIntervals = new SetInterval();
    /**
     * Replaced with a new random UUID by each collectApiChangesON; fillApiUrlParams omits the sid
     * parameter while it is empty.
     */
    private volatile String apiSessionId = "";
    /**
     * Session header under tag 0x0007, rebuilt by collectApiChangesON and copied into each API
     * payload; both sides synchronize on it.
     */
    private final VigoBinaryBuffer apiSessionInfo = new VigoBinaryBuffer();

    private final VigoSyncStack<VigoApiEvent> apiEvents = new VigoSyncStack<>();

    private VigoBinaryBuffer clientInfo;

    /**
     * Hosts that already had a host transport test started; the HashSet drops duplicates, so each
     * host is tested once until collectApiChangesOFF clears the set.
     */
    HashSet<String> transportHostSet = new HashSet<>();

    /**
     * Returns true only the first time a host is added, which is what gates runHostTransportTest
     * in the add*ApiMeasurement methods.
     */
    private boolean addTransportHost(String host) {
        synchronized (transportHostSet) {
            return transportHostSet.add(host);
        }
    }

    /**
     * Incremented once per API payload, under the apiSessionInfo lock, and written into the 0x000B
     * block.
     */
    private int apiSequenceNumber = 0;

    /**
     * Closes the current head and opens a new API event, all under the apiEvents lock so
     * concurrent add* calls see either the old head or the new one. A closed section reads: open
     * offset, total rx bytes, uid rx bytes, sequence number, download ms, close offset. The closed
     * event stays on the stack until resetApiEvents drains it.
     */
    private void createApiEvent(VigoBinaryBuffer infoBuffer, final long timeOffset) {
        if (! apiEventsOn)
            return;
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            // Closing appends the summed download time first and then the close
                            // offset, after the four values written when the event was opened.
                            event.section.addIntToBuffer(getCurrentDownloadTimeMillis());
                            event.section.addIntToBuffer((int) timeOffset);
                            // Registered and inactive measurements are each copied into a fresh
                            // 0x0000-tagged buffer so each gets its own length before going into
                            // info, followed by the raw signal measurements.
                            VigoBinaryBuffer registered = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            VigoBinaryBuffer inactive = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            registered.addBuffer(event.registeredMeasurements);
                            inactive.addBuffer(event.inactiveMeasurements);
                            registered.updateLength();
                            inactive.updateLength();
                            event.info.addBuffer(registered);
                            event.info.addBuffer(inactive);
                            event.info.addBuffer(event.signalMeasurements);

                            Log.d("Vigo", "Close Api event with timeOffset: " + timeOffset + " " + event);
                        }
                        return event;
                    }
                });

                // The new event's info starts as a copy of the snapshot taken for this change, and
                // its section records the byte counters at opening time, so the traffic during the
                // event can be derived by a later reader.
                VigoApiEvent currentEvent = VigoApiEvent.getObject();
                currentEvent.info = VigoBinaryBuffer.getObject();
                currentEvent.info.addBuffer(infoBuffer);
                currentEvent.section = VigoBinaryBuffer.getObject();
                currentEvent.section.addIntToBuffer((int) timeOffset);
                currentEvent.section.addLongToBuffer(TrafficStats.getTotalRxBytes());
                currentEvent.section.addLongToBuffer(TrafficStats.getUidRxBytes(config.uid));
                currentEvent.section.addIntToBuffer(networkEventSequenceNumber.incrementAndGet());

                currentEvent.signalMeasurements = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                currentEvent.registeredMeasurements = VigoBinaryBuffer.getObject();
                currentEvent.inactiveMeasurements = VigoBinaryBuffer.getObject();

                Log.d("Vigo", "Create Api event with timeOffset: " + timeOffset + " " + currentEvent);

                apiEvents.push(currentEvent);
            }
        } catch (Exception e) {
            Log.d("Vigo", "Exception: ", e);
        }
    }

    /**
     * Same close-then-open step as createApiEvent, but a closed call event gets no download time
     * or close offset, so its section holds only open offset, total rx, uid rx and sequence
     * number.
     */
    private void createCallEvent(VigoBinaryBuffer infoBuffer, long timeOffset) {
        if(! isCallEventsOn())
            return;
        try {
            synchronized (callEvents) {
                callEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoCallEvent>() {
                    @Override
                    public VigoCallEvent apply(final VigoCallEvent event) {
                        if (event != null) {
                            VigoBinaryBuffer registered = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            VigoBinaryBuffer inactive = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            registered.addBuffer(event.registeredMeasurements);
                            inactive.addBuffer(event.inactiveMeasurements);
                            registered.updateLength();
                            inactive.updateLength();
                            event.info.addBuffer(registered);
                            event.info.addBuffer(inactive);
                            event.info.addBuffer(event.signalMeasurements);

                            Log.d("Vigo", "Close Call Event " + event);
                        }
                        return event;
                    }
                });
                // A failure while building the new event is swallowed here, leaving the closed
                // head on the stack and no new event pushed.
                try {
                    VigoCallEvent currentEvent = VigoCallEvent.getObject();
                    currentEvent.info = VigoBinaryBuffer.getObject();
                    currentEvent.info.addBuffer(infoBuffer);
                    currentEvent.section = VigoBinaryBuffer.getObject();
                    currentEvent.section.addIntToBuffer((int) timeOffset);
                    currentEvent.section.addLongToBuffer(TrafficStats.getTotalRxBytes());
                    currentEvent.section.addLongToBuffer(TrafficStats.getUidRxBytes(config.uid));
                    currentEvent.section.addIntToBuffer(networkEventSequenceNumber.incrementAndGet());

                    currentEvent.signalMeasurements = VigoBinaryBuffer.getObject()
                            .setTag((short) 0x0000);
                    currentEvent.registeredMeasurements = VigoBinaryBuffer.getObject();
                    currentEvent.inactiveMeasurements = VigoBinaryBuffer.getObject();

                    Log.d("Vigo", "Create Call event with timeOffset: " + timeOffset + " " + currentEvent);

                    callEvents.push(currentEvent);
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            Log.e("Vigo", "createCallEvent: ", e);
        }
    }

    private void createPlaybackEvent(VigoBinaryBuffer infoBuffer, long timeOffset) {
        if (!pbEventsOn)
            return;

        try {
            Log.d("Vigo", "Create Playback event with timeOffset: " + timeOffset);

            VigoPlaybackEvent currentEvent = VigoPlaybackEvent.getObject();
            currentEvent.info = VigoBinaryBuffer.getObject();
            currentEvent.info.addBuffer(infoBuffer);

            currentEvent.section = VigoBinaryBuffer.getObject();
            currentEvent.section.addIntToBuffer((int) timeOffset)
                    .addLongToBuffer(TrafficStats.getTotalRxBytes())
                    .addLongToBuffer(TrafficStats.getUidRxBytes(config.uid))
                    .addIntToBuffer(networkEventSequenceNumber.incrementAndGet());

            currentEvent.signalMeasurements = VigoBinaryBuffer.getObject()
                    .setTag((short) 0x0000);
            currentEvent.registeredMeasurements = VigoBinaryBuffer.getObject();
            currentEvent.inactiveMeasurements = VigoBinaryBuffer.getObject();

            currentEvent.section.addIntToBuffer(getDownloadTime());

            for (int i = 0; i < config.bootstraps.size(); i++) {
                int key = config.bootstraps.keyAt(i);
                VigoSession bootstrap = config.bootstraps.get(key);
                if (bootstrap != null)
                    bootstrap.getDelegate();
            }
        } catch (Exception e) {
            Log.e("Vigo", "createPlaybackEvent: ", e);
        }
    }

    private void enrichPlaybackEvent(final VigoBinaryBuffer registered, final VigoBinaryBuffer inactive) {
        if (! pbEventsOn)
            return;

        try {
            for (int i = 0; i < config.bootstraps.size(); i++) {
                int key = config.bootstraps.keyAt(i);
                VigoSession bootstrap = config.bootstraps.get(key);
                if (bootstrap != null)
                    bootstrap.getDelegate();
            }
        } catch (Exception e) {
            Log.e("Vigo", "enrichPlaybackEvent: ", e);
        }
   }
    /**
     * Always appends exactly one triple, a disposition byte then level and scale ints, falling
     * back to -1, -1, -1 when data is missing or anything throws. Registering a null receiver only
     * returns the last sticky battery broadcast; nothing stays registered.
     */
    private static void fillBatteryInfo(Context ctx, VigoBinaryBuffer batteryBuffer) {
        try {
            Intent batteryStatus = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus == null) {
                batteryBuffer.addByteToBuffer((byte) -1).addIntToBuffer(-1).addIntToBuffer(-1);
                return;
            }

            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            if (status == -1 || level == -1 || scale == -1) {
                batteryBuffer.addByteToBuffer((byte) -1).addIntToBuffer(-1).addIntToBuffer(-1);
                return;
            }

            byte batteryDisposition;

            // Disposition 1 while charging or full; otherwise 0 for a non-positive level or scale,
            // 2 above 15 percent and 3 at or below it. For example level 15 of scale 100 gives
            // 0.15, which is not above 0.15, so 3; level 16 gives 2.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                batteryDisposition = 1;
            } else {
                if (level <= 0 || scale <= 0) {
                    batteryDisposition = 0;
                } else {
                    batteryDisposition = ((float) level / scale > 0.15F) ? (byte) 2 : (byte) 3;
                }
            }

            batteryBuffer.addByteToBuffer(batteryDisposition).addIntToBuffer(level).addIntToBuffer(scale);
        } catch (Exception ex) {
            batteryBuffer.addByteToBuffer((byte) -1).addIntToBuffer(-1).addIntToBuffer(-1);
        }
    }

    /**
     * Writes a state byte and then a 0x0000-tagged block of last-known location records for the
     * GPS, network and passive providers. The state byte is 0 without a location permission or
     * LocationManager, 3 when GPS is enabled, 2 when only network or passive is, 1 when none is,
     * and -1 after an exception.
     */
    private void fillGnssInfo(Context ctx, VigoBinaryBuffer gnssInfoBuffer) {
        VigoBinaryBuffer gnssBuffer = VigoBinaryBuffer.getObject();
        gnssBuffer.clear();
        VigoBinaryBuffer locationsBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
        try {
            if (lm != null) {
                if (!(ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    //permission isn't granted
                    gnssBuffer.addByteToBuffer((byte) 0);
                    // The finally block still runs after this return and after the one in the
                    // catch, so the location block follows the state byte on every path, empty
                    // when nothing was added.
                    return;
                }

                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gnssBuffer.addByteToBuffer((byte) 3);
                } else if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                    gnssBuffer.addByteToBuffer((byte) 2);
                } else {
                    gnssBuffer.addByteToBuffer((byte) 1);
                }
                addLocationData(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER), locationsBuffer, Provider.GNSS_PROVIDER);
                addLocationData(lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER), locationsBuffer, Provider.NETWORK_PROVIDER);
                addLocationData(lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER), locationsBuffer, Provider.PASSIVE_PROVIDER);

            } else {
                gnssBuffer.addByteToBuffer((byte) 0);
            }
        } catch (Exception e) {
            // The state byte written before the failure is cleared so only the -1 marker precedes
            // the location block.
            gnssBuffer.clear();
            gnssBuffer.addByteToBuffer((byte) -1);
            return;
        } finally {
            locationsBuffer.updateLength();
            gnssBuffer.addBuffer(locationsBuffer);
            locationsBuffer.returnObject();
            gnssInfoBuffer.addBuffer(gnssBuffer);
            gnssBuffer.returnObject();
        }
    }

    /**
     * Appends one 0x0000-tagged block of network registration records, each holding registered,
     * roaming and searching flags, domain byte, transport type byte, access network technology
     * short and then a cell identity, or a 0 byte when there is none or its type is not handled.
     * The block stays empty below API 30, without a location permission, without READ_PHONE_STATE
     * or when any lookup returns null.
     */
    private void fillNetworkRegistration(Context ctx, VigoBinaryBuffer outBuffer) {
        VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
        VigoBinaryBuffer networkBuffer = VigoBinaryBuffer.getObject();
        try {
            // Each early return still goes through the finally below, so an empty block is
            // appended rather than nothing, keeping the fields after it in place.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
            if (!(ctx.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            if (ctx.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (tm == null)
                return;
            ServiceState ss = tm.getServiceState();
            if (ss == null)
                return;
            List<NetworkRegistrationInfo> list = ss.getNetworkRegistrationInfoList();
            if (list == null)
                return;

            for (NetworkRegistrationInfo info : list) {
                Log.d("Vigo", "NetworkRegistrationInfo: " + info.toString());

                // One scratch buffer is cleared and refilled per registration, then copied into
                // the block, so the per-record work does not take a new buffer each time.
                networkBuffer.clear();
                networkBuffer.addByteToBuffer(info.isRegistered() ? (byte) 1 : (byte) 0)
                        .addByteToBuffer(info.isRoaming() ? (byte) 1 : (byte) 0)
                        .addByteToBuffer(info.isSearching() ? (byte) 1 : (byte) 0)
                        .addByteToBuffer((byte) info.getDomain())
                        .addByteToBuffer((byte) info.getTransportType())
                        .addShortToBuffer((short) info.getAccessNetworkTechnology());

                if (info.getCellIdentity() == null) {
                    networkBuffer.addByteToBuffer((byte) 0);
                } else {
                    CellIdentity cid = info.getCellIdentity();

                    if (cid instanceof CellIdentityGsm) {
                        vigoCellInfoExtractor.fillCellIdentityGsm(networkBuffer, (CellIdentityGsm) cid);
                    } else if (cid instanceof CellIdentityWcdma) {
                        vigoCellInfoExtractor.fillCellIdentityWcdma(networkBuffer, (CellIdentityWcdma) cid);
                    } else if (cid instanceof CellIdentityLte) {
                        vigoCellInfoExtractor.fillCellIdentityLte(networkBuffer, (CellIdentityLte) cid);
                    } else if (cid instanceof CellIdentityNr) {
                        vigoCellInfoExtractor.fillCellIdentityNr(networkBuffer, (CellIdentityNr) cid);
                    } else {
                        networkBuffer.addByteToBuffer((byte) 0);
                    }
                }

                buffer.addBuffer(networkBuffer).updateLength();
            }
        } catch (Exception ex) {
            // On failure the block buffer is reset before the finally appends it, instead of
            // appending a half-written record.
            buffer.reset();
        } finally {
            networkBuffer.returnObject();
            buffer.updateLength();
            outBuffer.addBuffer(buffer);
            buffer.returnObject();
        }
    }

    /**
     * Appends one Wi-Fi record: disposition 2 for the connected access point and 1 for others,
     * level as a short, BSSID without colons, frequency, both centre frequencies, channel width
     * byte and standard byte. The standard is -1 below API 30, Byte.MIN_VALUE when the reflective
     * probe fails, and the reported standard otherwise.
     */
    private void fillWiFiParameters(VigoBinaryBuffer outWiFiInfoBuffer, String bssid, ScanResult res, Boolean isSuitable) {
        if (outWiFiInfoBuffer == null || res == null)
            return;

        byte networkDisposition = 0;
        byte wifiStandard = (byte) -1;

        networkDisposition = isSuitable ? (byte) 0x2 : (byte) 0x1;

        //clamp the signal level to the short range
        int levelSignalStrength = res.level <= Short.MAX_VALUE && res.level >= Short.MIN_VALUE ? res.level : Short.MAX_VALUE;
        outWiFiInfoBuffer.addByteToBuffer(networkDisposition)
                .addShortToBuffer((short) levelSignalStrength)
                .addStringToBuffer(bssid)
                .addIntToBuffer(res.frequency);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The getter is first probed by reflection, and only a successful non-null result lets
            // the direct call run.
            if (checkFunctionAvailability(res, "getWifiStandard")) {
                wifiStandard = (byte) res.getWifiStandard();
            } else {
                wifiStandard = Byte.MIN_VALUE;
            }
        }

        outWiFiInfoBuffer.addIntToBuffer(res.centerFreq0)
                .addIntToBuffer(res.centerFreq1)
                .addByteToBuffer((byte) res.channelWidth)
                .addByteToBuffer((byte) wifiStandard)
                .updateLength();

        Log.d("Vigo", "WiFi: active: " + isSuitable + " level " + res.level + " bssid " + bssid
                + " frequency " + res.frequency + " centerFreq0 " + res.centerFreq0 + " centerFreq1 " + res.centerFreq1
                + " channelWidth " + res.channelWidth + " wifiStandard " + wifiStandard);
    }

    /**
     * Returns null for a call id that has no entry.
     */
    private VigoCallInformation getCallInformation(String callId) {
        return callInformationMap.get(callId);
    }

    /**
     * Refreshes cell data once, then writes the serving cell (LAC short, CID int, PSC short), a
     * block of active registered cells, a block of inactive registered cells, each cell followed
     * by a zero short, and a block of non-registered neighbours. Any failure outside the neighbour
     * step rewinds the buffer to where it started and returns it.
     */
    private VigoBinaryBuffer getCell(final CellLocation cellLocation, List<VigoRegisteredCellHolder> list, VigoBinaryBuffer buffer, long timeOffset) {

        updateDataOnce(timeOffset);
        int position = buffer.getPosition();

        VigoBinaryBuffer cells;
        try {

            VigoBinaryBuffer lteBuffer = VigoBinaryBuffer.getObject();

            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                // A LAC with any of its upper 16 bits set cannot fit a short and is written as
                // 0xFFFF; for example 70000 has bit 16 set and is written as -1. The PSC gets the
                // same treatment and becomes -1 when outside the short range.
                short lac = (gsmCellLocation.getLac() & 0xFFFF0000) != 0 ?
                        (short) 0xFFFF : (short) gsmCellLocation.getLac();
                lteBuffer.addShortToBuffer(lac)
                        .addIntToBuffer(gsmCellLocation.getCid())
                        .addShortToBuffer(gsmCellLocation.getPsc() <= Short.MAX_VALUE &&
                                gsmCellLocation.getPsc() >= Short.MIN_VALUE ?
                                (short) gsmCellLocation.getPsc() : (short) -1);
            } else {
                // Anything other than a GSM location, including null, gets the -1, -1, -1
                // placeholder, so the field layout stays the same.
                lteBuffer.addShortToBuffer((short) -1)
                        .addIntToBuffer(-1)
                        .addShortToBuffer((short) -1);
            }
            Log.d("Vigo", "getCell " + lteBuffer.toString());
            buffer.addBuffer(lteBuffer);
            lteBuffer.returnObject();
            cells = buffer;

            // A null list means "use the current registered cells"; triggerNetworkUpdate passes
            // the changed cells instead.
            if(list == null) {
                list = cellUpdateHandler.getRegisteredCells();
            }

            Log.d("Vigo", "Amount of registered cells: " + list.size());
            VigoBinaryBuffer activeCellsBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            VigoBinaryBuffer inactiveCellsBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            VigoBinaryBuffer registered = VigoBinaryBuffer.getObject();
            VigoBinaryBuffer inactive = VigoBinaryBuffer.getObject();

            // Each cell's signal list is copied into the scratch buffers and then reset, so a
            // signal sample is reported with one snapshot only.
            for (VigoRegisteredCellHolder registeredCell : list) {
                if (registeredCell.isActive) {
                    vigoCellInfoExtractor.fillRegisteredCellInfo(registered, registeredCell);
                    activeCellsBuffer.addBuffer(registered);
                    registered.addBuffer(registeredCell.signalList);
                    registeredCell.resetSignalList();
                    activeCellsBuffer.addShortToBuffer((short) 0x0000);
                } else {
                    vigoCellInfoExtractor.fillRegisteredCellInfo(inactive, registeredCell);
                    inactiveCellsBuffer.addBuffer(inactive);
                    inactive.addBuffer(registeredCell.signalList);
                    registeredCell.resetSignalList();
                    inactiveCellsBuffer.addShortToBuffer((short) 0x0000);
                }
            }
            activeCellsBuffer.updateLength();
            inactiveCellsBuffer.updateLength();

            // The scratch buffers go to the open API and call events before they are handed back
            // below; enriching after the returnObject calls would give the events buffers that are
            // no longer theirs.
            enrichApiEvent(registered, inactive);
            enrichPlaybackEvent(registered, inactive);
            enrichCallEvent(registered, inactive);

            cells.addBuffer(activeCellsBuffer);
            cells.addBuffer(inactiveCellsBuffer);

            activeCellsBuffer.returnObject();
            inactiveCellsBuffer.returnObject();

            registered.returnObject();
            inactive.returnObject();

            //fill up information about the neighbouring (not registered) cells
            VigoBinaryBuffer cellExtracted = VigoBinaryBuffer.getObject();
            try {
                cellExtracted.setTag((short) 0x0000);
                try {
                    // The neighbour list needs coarse location before API 30 and fine location
                    // from API 30 on; without it the neighbour block is appended empty.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        List<CellInfo> cellInfoList = null;
                        if(tm != null) {
                            cellInfoList = tm.getAllCellInfo();
                        }

                        if (cellInfoList != null) {
                            for (CellInfo info : cellInfoList) {
                                // Registered cells are skipped here because they were already
                                // written in the active or inactive blocks above.
                                if (!info.isRegistered()) {
                                    if (info instanceof CellInfoGsm) {
                                        vigoCellInfoExtractor.fillCellInfoGsm(cellExtracted, (CellInfoGsm) info, timeOffset);
                                    } else if (info instanceof CellInfoWcdma) {
                                        vigoCellInfoExtractor.fillCellInfoWcdma(cellExtracted, (CellInfoWcdma) info, timeOffset);
                                    } else if (info instanceof CellInfoLte) {
                                        vigoCellInfoExtractor.fillCellInfoLte(cellExtracted, (CellInfoLte) info, timeOffset);
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info instanceof CellInfoNr) {
                                        vigoCellInfoExtractor.fillCellInfoNr(cellExtracted, (CellInfoNr) info, timeOffset);
                                    }
                                }
                            }
                        }
                    }
                    cellExtracted.updateLength();
                } catch (Exception e) {
                    Log.e("Vigo", e.toString());
                    // A failure while filling neighbours resets only this block, and the block is
                    // still appended so the fields after it keep their place.
                    cellExtracted.reset();

                }
                cells.addBuffer(cellExtracted);
            } catch (Exception e) {
                Log.e("Vigo", e.toString());
            } finally {
                cellExtracted.returnObject();
            }
        } catch (Exception ex) {
            Log.e("Vigo", "getCell: " + ex.toString());
            buffer.setPosition(position);
            cells = buffer;
        }
        return cells;
    }

    /**
     * Writes ten client fields in the order the bracketed numbers mark: platform name, SDK level,
     * a zero byte, manufacturer/model, build display id, MD5 hex of ANDROID_ID, screen size class,
     * versionName/versionCode, SDK variant short and days-since short. If anything throws, the
     * buffer is reset and returned anyway.
     */
    private VigoBinaryBuffer getClientInfo(VigoBinaryBuffer rawBuffer) {
        String packageVersionName = "";
        int packageVersionCode = -1;
        try {
            // When the package lookup fails the version field falls back to "" and -1, giving
            // "/-1".
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            packageVersionName = pInfo.versionName;
            packageVersionCode = pInfo.versionCode;
        } catch (Exception e) {
        }

        try {
            rawBuffer.addStringToBuffer("Android") //[1]
                    .addStringToBuffer(Integer.toString(Build.VERSION.SDK_INT)) //[2]
                    .addByteToBuffer((byte) 0) // [3]
                    .addStringToBuffer(Build.MANUFACTURER + "/" + Build.MODEL)//[4]
                    .addStringToBuffer(Build.DISPLAY)//[5]
                    .addStringToBuffer(ctx != null ? md5(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")//[6]
                    .addStringToBuffer(ctx != null ? Integer.toString(ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) : "")//[7]
                    .addStringToBuffer(packageVersionName + "/" + packageVersionCode)//[8]
                    .addShortToBuffer(ServiceConfig.getSdkVariant())//[9]
                    .addShortToBuffer(ServiceConfig.getDaysSince2020())//[10]
                    .updateLength();
        } catch (Exception e) {
            rawBuffer.reset();
        }
        return rawBuffer;
    }

    /**
     * Accumulated download time plus the part of a download still running: with first = 3000 and a
     * start 500 ms ago, the result is 3500. When second is 0 or -1 no download is running and
     * first is returned as is.
     */
    public static int getDownloadTime() {
        int timeSinceUpdate;
        synchronized (downloadTime) {
            int prevTime = downloadTime.first;
            if (downloadTime.second != 0 && downloadTime.second != -1)
                timeSinceUpdate = (int) (SystemClock.elapsedRealtime() - downloadTime.second);
            else
                timeSinceUpdate = 0;
            return prevTime + timeSinceUpdate;
        }

    }

    /**
     * Placeholder for getCell's output when it throws: the -1 serving cell triple followed by
     * three zero shorts.
     */
    private VigoBinaryBuffer getDummyCell(VigoBinaryBuffer buffer) {
        return buffer.addShortToBuffer((short) -1)
                .addIntToBuffer(-1)
                .addShortToBuffer((short) -1)
                .addShortToBuffer((short) 0)
                .addShortToBuffer((short) 0)
                .addShortToBuffer((short) 0);

    }

    private ConnectivityManager cm;

    /**
     * Reads an int field declared directly on the object's runtime class, even a private one; a
     * missing field throws, which the pre-Q signal reader uses to fall back to marker values.
     */
    private int getFieldValue(Object o, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(o);
    }

    /**
     * Finds the connected access point (through NetworkCapabilities from API 29, through the
     * active NetworkInfo before) and prepares its record separately, then appends scan results
     * sorted strongest first. The connected BSSID is always written; others are written while
     * fewer than seven records exist or when their level is at least 3 of 5. On any exception the
     * buffer is rewound to its starting position.
     */
    private VigoBinaryBuffer getWiFiNetworkStrength(VigoBinaryBuffer outWiFiInfoBuffer) {
        int position = outWiFiInfoBuffer.getPosition();
        int countWiFi = 0;
        VigoBinaryBuffer wifiParams = VigoBinaryBuffer.getObject();
        try {
            WifiManager wifiManager = (WifiManager) ctx.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                // Stays empty when Wi-Fi is not the active network, so no scan result can match it
                // and all entries get disposition 1.
                String whitelistedBssid = "";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Network activeNetwork = cm.getActiveNetwork();
                    //check if WiFi is network in use
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
                            if (wifiInfo != null) {
                                final String bssid = wifiInfo.getBSSID();
                                if (bssid != null) {
                                    // Colons are removed so this value compares equal to
                                    // scan-result BSSIDs, which are stripped the same way below.
                                    whitelistedBssid = bssid.replace(":", "");
                                    // calculateSignalLevel with 5 levels yields 0 to 4, so the
                                    // short range check that follows always passes.
                                    short level = (short) WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                                    byte wifiStandard = Byte.MIN_VALUE;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        wifiStandard = (byte) wifiInfo.getWifiStandard();
                                    }
                                    // This record uses -1 for both centre frequencies and the
                                    // channel width because connection info does not report them.
                                    wifiParams.addByteToBuffer((byte) 0x2)
                                            .addShortToBuffer(level <= Short.MAX_VALUE && level >= Short.MIN_VALUE ? level : Short.MAX_VALUE)
                                            .addStringToBuffer(whitelistedBssid)
                                            .addIntToBuffer(wifiInfo.getFrequency())
                                            .addIntToBuffer(-1)
                                            .addIntToBuffer(-1)
                                            .addByteToBuffer((byte) -1)
                                            .addByteToBuffer(wifiStandard);
                                }
                            }
                        }
                    }

                } else {
                    ConnectivityManager connectivityManager = this.cm;
                    NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (info != null && info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        if (wifiInfo != null) {
                            final String bssid = wifiInfo.getBSSID();
                            if (bssid != null) {
                                whitelistedBssid = bssid.replace(":", "");
                                short level = (short) WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                                wifiParams.addByteToBuffer((byte) 0x2)
                                        .addShortToBuffer(level <= Short.MAX_VALUE && level >= Short.MIN_VALUE ? level : Short.MAX_VALUE)
                                        .addStringToBuffer(whitelistedBssid)
                                        .addIntToBuffer(wifiInfo.getFrequency())
                                        .addIntToBuffer(-1)
                                        .addIntToBuffer(-1)
                                        .addByteToBuffer((byte) -1)
                                        .addByteToBuffer((byte) -1);
                            }
                        }
                    }

                }
                List<ScanResult> results = wifiManager.getScanResults();
                // Sorts by level in descending order, so -40 dBm comes before -70 dBm and the cap
                // below keeps the strongest networks.
                Collections.sort(results, new Comparator<ScanResult>() {
                    @Override
                    public int compare(ScanResult lhs, ScanResult rhs) {
                        return Integer.valueOf(rhs.level).compareTo(lhs.level);
                    }
                });
                for (ScanResult res : results) {
                    String bssid = res.BSSID;
                    if (bssid != null) {
                        bssid = bssid.replace(":", "");
                        // Only BSSIDs that are exactly 12 hex characters once colons are removed
                        // are written; any other length is skipped.
                        if (12 == bssid.length()) {
                            if (bssid.equals(whitelistedBssid)) {
                                fillWiFiParameters(outWiFiInfoBuffer, bssid, res, true);
                                ++countWiFi;
                            } else if (countWiFi <= 5 || WifiManager.calculateSignalLevel(res.level, 5) >= 3) {
                                fillWiFiParameters(outWiFiInfoBuffer, bssid, res, false);
                                ++countWiFi;
                            }
                        }
                    }
                }
                // The prepared connected-network record is used only when the scan list is empty,
                // so the connected access point is still reported without scan results.
                if (results.size() == 0) {
                    Log.d("Vigo", "Add active WiFi point: " + whitelistedBssid +" Scan result size: " + results.size());
                    outWiFiInfoBuffer.addBuffer(wifiParams);
                }
            }
            wifiParams.returnObject();
            outWiFiInfoBuffer.updateLength();
        } catch (Exception ex) {
            wifiParams.returnObject();
            outWiFiInfoBuffer.setPosition(position);
        }

        return outWiFiInfoBuffer;
    }

    /**
     * Call events are on exactly while at least one call is registered in callInformationMap.
     */
    private boolean isCallEventsOn() {
        return callInformationMap.size() > 0;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, 32 characters for the 16-byte digest; any exception,
     * including the one thrown for null input, yields "".
     */
    public static String md5(String input) {
        try {
            return convert(MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8")));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * From API 29 on: writes the time offset, then a 0x0000-tagged block with one entry per GSM,
     * WCDMA, LTE or NR signal strength; other signal types are skipped. On failure raw is reset,
     * and its length is updated in finally on every path.
     */
    private VigoBinaryBuffer postQOnSignalStrengthHandle(final SignalStrength signalStrength, VigoBinaryBuffer raw, long timeOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            VigoBinaryBuffer signalBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);

            try {

                Log.d("Vigo", "postQOnSignalStrengthHandle: Add mobile signal with timeOffset: " + timeOffset);
                raw.addIntToBuffer((int) timeOffset);

                for (CellSignalStrength s : signalStrength.getCellSignalStrengths()) {
                    if (s instanceof CellSignalStrengthGsm) {
                        vigoCellInfoExtractor.fillCellStrengthGsm((CellSignalStrengthGsm) s, signalBuffer, true);
                    } else if (s instanceof CellSignalStrengthWcdma) {
                        vigoCellInfoExtractor.fillCellStrengthWcdma((CellSignalStrengthWcdma) s, signalBuffer, true);
                    } else if (s instanceof CellSignalStrengthLte) {
                        vigoCellInfoExtractor.fillCellStrengthLte((CellSignalStrengthLte) s, signalBuffer, true);
                    } else if (s instanceof CellSignalStrengthNr) {
                        vigoCellInfoExtractor.fillCellStrengthNr((CellSignalStrengthNr) s, signalBuffer, true);
                    }
                }
                raw.addBuffer(signalBuffer);
            } catch (Exception ex) {
                raw.reset();
            } finally {
                raw.updateLength();
                signalBuffer.returnObject();
            }
        }
        return raw;
    }

    /**
     * Before API 29, and only for a GSM signal: reads hidden fields by reflection and writes the
     * time offset followed by a 0x0000-tagged record of type byte 0, GSM strength, a -1
     * placeholder, four LTE shorts and the LTE CQI byte. A non-GSM signal leaves raw unchanged.
     */
    private VigoBinaryBuffer preQOnSignalStrengthHandle(SignalStrength signalStrength, VigoBinaryBuffer raw, long timeOffset) {
        if (signalStrength.isGsm()) {
            VigoBinaryBuffer signalBuffer;
            int rssi;
            try {
                rssi = getFieldValue(signalStrength, "mGsmSignalStrength");

            } catch (Exception e) {
                // A missing GSM field is written as Short.MAX_VALUE, the same marker used for
                // out-of-range values below.
                rssi = Short.MAX_VALUE;
            }
            int lteSignalStrength = Short.MAX_VALUE;
            int lteRsrp = Short.MAX_VALUE;
            int lteRsrq = Short.MAX_VALUE;
            int lteRssnr = Short.MAX_VALUE;
            int lteCqi = -128;
            //each LTE field is only read while all the previous ones were found
            try {
                lteSignalStrength = getFieldValue(signalStrength, "mLteSignalStrength");
                lteRsrp = getFieldValue(signalStrength, "mLteRsrp");
                lteRsrq = getFieldValue(signalStrength, "mLteRsrq");
                lteRssnr = getFieldValue(signalStrength, "mLteRssnr");
                lteCqi = getFieldValue(signalStrength, "mLteCqi");
            } catch (Exception e) {
            }

            signalBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            try {
                raw.addIntToBuffer((int) timeOffset);
                // Values must lie strictly inside the short range or they become Short.MAX_VALUE;
                // for example an unavailable RSRP reported as Integer.MAX_VALUE is written as
                // Short.MAX_VALUE. A CQI outside the byte range becomes -1.
                signalBuffer.addByteToBuffer((byte) 0x00)
                        .addShortToBuffer(rssi < Short.MAX_VALUE && rssi > Short.MIN_VALUE ? (short) rssi : Short.MAX_VALUE) //GsmSignalStrength
                        .addShortToBuffer((short) -1)
                        .addShortToBuffer(lteSignalStrength < Short.MAX_VALUE && lteSignalStrength > Short.MIN_VALUE ? (short) lteSignalStrength : Short.MAX_VALUE) //mLteSignalStrength
                        .addShortToBuffer(lteRsrp < Short.MAX_VALUE && lteRsrp > Short.MIN_VALUE ? (short) lteRsrp : Short.MAX_VALUE) //mLteRsrp
                        .addShortToBuffer(lteRsrq < Short.MAX_VALUE && lteRsrq > Short.MIN_VALUE ? (short) lteRsrq : Short.MAX_VALUE) //mLteRsrq
                        .addShortToBuffer(lteRssnr < Short.MAX_VALUE && lteRssnr > Short.MIN_VALUE ? (short) lteRssnr : Short.MAX_VALUE) //mLteRssnr
                        .addByteToBuffer(lteCqi < Byte.MAX_VALUE && lteCqi > Byte.MIN_VALUE ? (byte) lteCqi : (byte) -1) //mLteCqi
                        .updateLength();
                Log.d("Vigo", "preQOnSignalStrengthHandle: Add mobile signal: rss: " + rssi + " letS: " + lteSignalStrength +
                        " lteR: " + lteRsrp + " lteRq: " + lteRsrq + " lteRssnr: " + lteRssnr + " lteCqi: " + lteCqi
                        + "timeoffset" + timeOffset);
                raw.addBuffer(signalBuffer);
            } catch (Exception ex) {
                raw.reset();
            } finally {
                raw.updateLength();
                signalBuffer.returnObject();
            }
        }
        return raw;
    }

    /**
     * Picks the post-Q or pre-Q reader by SDK level; a null signal or an exception leaves raw as
     * it was.
     */
    private VigoBinaryBuffer processSignalStrength(final SignalStrength signalStrength, VigoBinaryBuffer raw, long timeOffset) {
        if (signalStrength != null) {

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    raw = postQOnSignalStrengthHandle(signalStrength, raw, timeOffset);
                } else {
                    raw = preQOnSignalStrengthHandle(signalStrength, raw, timeOffset);
                }
            } catch (Exception error) {

            }
        }
        return raw;
    }

    /**
     * Closes the head API event like createApiEvent, then drains the stack into data: each event
     * adds its info, its section and a measurements block. The last remaining event is swapped
     * through popAndPush for a fresh one seeded from virtualSignalData, so afterwards exactly one
     * open event remains. An exception clears the stack and resets data.
     */
    private VigoBinaryBuffer resetApiEvents(final VigoBinaryBuffer data, final VigoBinaryBuffer virtualSignalData, final long timeOffset) {
        if (!apiEventsOn) {
            return data;
        }
        try {
            synchronized (apiEvents) {

                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            event.section.addIntToBuffer(getCurrentDownloadTimeMillis());
                            event.section.addIntToBuffer((int) timeOffset);
                            VigoBinaryBuffer registered = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            VigoBinaryBuffer inactive = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            registered.addBuffer(event.registeredMeasurements);
                            inactive.addBuffer(event.inactiveMeasurements);
                            registered.updateLength();
                            inactive.updateLength();
                            event.info.addBuffer(registered);
                            event.info.addBuffer(inactive);
                            event.info.addBuffer(event.signalMeasurements);

                            Log.d("Vigo", "Close Api Event " + event);

                            return event;
                        }
                        // Unlike createApiEvent, a null head is returned as null here.
                        return null;
                    }
                });

                // With an empty stack the loop is skipped and data only has its length updated.
                boolean isEmpty = apiEvents.isEmpty();

                while (!isEmpty) {
                    VigoApiEvent e;
                    // hasOneLeft marks the last event: isEmpty is set so the loop ends after
                    // writing it, and the replacement keeps collection going for the next
                    // heartbeat.
                    if (apiEvents.hasOneLeft()) {
                        VigoApiEvent currentEvent = VigoApiEvent.getObject();
                        currentEvent.info = VigoBinaryBuffer.getObject();
                        currentEvent.info.addBuffer(virtualSignalData);

                        currentEvent.section = VigoBinaryBuffer.getObject();

                        currentEvent.section.addIntToBuffer((int) timeOffset);
                        currentEvent.section.addLongToBuffer(TrafficStats.getTotalRxBytes());
                        currentEvent.section.addLongToBuffer(TrafficStats.getUidRxBytes(config.uid));
                        currentEvent.section.addIntToBuffer(networkEventSequenceNumber.incrementAndGet());

                        currentEvent.signalMeasurements = VigoBinaryBuffer.getObject()
                                .setTag((short) 0x0000);
                        currentEvent.registeredMeasurements = VigoBinaryBuffer.getObject();
                        currentEvent.inactiveMeasurements = VigoBinaryBuffer.getObject();

                        isEmpty = true;
                        Log.d("Vigo", "Add Api Event " + currentEvent);
                        e = apiEvents.popAndPush(currentEvent);
                    } else {
                        e = apiEvents.pop();
                    }
                    VigoBinaryBuffer apiMeasurementsBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                    try {
                        // Block layout: a count short, then per (category, host) key: category
                        // byte, host string ("" for a null host), success count, error count,
                        // failed counter, success RTT sum, success Pt sum, success content length
                        // as a long, error RTT sum, error Pt sum.
                        apiMeasurementsBuffer.addShortToBuffer((short) e.apiMeasurements.size());
                        for (Map.Entry<Pair<Byte, String>, VigoApiMeasurement> entry : e.apiMeasurements.entrySet()) {
                            VigoApiMeasurement meas = entry.getValue();

                            apiMeasurementsBuffer.addByteToBuffer(entry.getKey().first);
                            apiMeasurementsBuffer.addStringToBuffer(entry.getKey().second == null ? ""
                                    : entry.getKey().second);
                            apiMeasurementsBuffer.addIntToBuffer(meas.avgSuccessMeasurementCount);
                            apiMeasurementsBuffer.addIntToBuffer(meas.avgErrorMeasurementCount);
                            apiMeasurementsBuffer.addIntToBuffer(meas.failedApiMeasurementCounter);
                            //success measures
                            apiMeasurementsBuffer.addIntToBuffer(meas.sumSuccessApiRequestRtt);
                            apiMeasurementsBuffer.addIntToBuffer(meas.sumSuccessApiRequestPt);
                            apiMeasurementsBuffer.addLongToBuffer(meas.sumSuccessApiContentLength);
                            //error measures
                            apiMeasurementsBuffer.addIntToBuffer(meas.sumErrorApiRequestRtt);
                            apiMeasurementsBuffer.addIntToBuffer(meas.sumErrorApiRequestPt);
                        }
                        // Then a count short of time measurements, each written as category byte,
                        // host length byte and bytes, extensions length byte and bytes, count and
                        // summed time.
                        apiMeasurementsBuffer.addShortToBuffer((short) e.timeMeasurements.size());
                        for (Map.Entry<VigoGenericMeasurementKey, VigoTimeMeasurement> entry : e.timeMeasurements.entrySet()) {
                            VigoTimeMeasurement timeMeasurement = entry.getValue();
                            apiMeasurementsBuffer.addByteToBuffer(entry.getKey().getCategory());
                            apiMeasurementsBuffer.addByteToBuffer((byte) entry.getKey().getHost().length);
                            apiMeasurementsBuffer.addBytesToBuffer(entry.getKey().getHost(), entry.getKey().getHost().length);
                            apiMeasurementsBuffer.addByteToBuffer((byte) entry.getKey().getExtensions().length);
                            apiMeasurementsBuffer.addBytesToBuffer(entry.getKey().getExtensions(), entry.getKey().getExtensions().length);
                            apiMeasurementsBuffer.addIntToBuffer(timeMeasurement.cnt);
                            apiMeasurementsBuffer.addIntToBuffer(timeMeasurement.time);
                            Log.d("Vigo", "resetApiEvents: category: " + entry.getKey().getCategory() +
                                    " count: " + timeMeasurement.cnt +
                                    " measurement: " + timeMeasurement.time);
                        }
                        apiMeasurementsBuffer.updateLength();

                        data.addBuffer(e.info);
                        data.addBuffer(e.section);
                        data.addBuffer(apiMeasurementsBuffer);
                    } catch (Exception ex) {
                        Log.e("Vigo", "resetApiEvents exception: ", ex);

                    } finally {
                        // The event's buffers and the event itself are handed back here, after
                        // their bytes have been copied into data, even when writing failed.
                        apiMeasurementsBuffer.returnObject();
                        e.info.returnObject();
                        e.signalMeasurements.returnObject();
                        e.registeredMeasurements.returnObject();
                        e.inactiveMeasurements.returnObject();
                        e.section.returnObject();
                        e.returnObject();
                    }
                }
                data.updateLength();
            }
        } catch (Exception ex) {
            Log.e("Vigo", "exception: ", ex);
            apiEvents.clear();
            data.reset();

        }
        return data;
    }

    /**
     * Same close, drain and replace sequence as resetApiEvents, but each call event contributes
     * only its info and section, with no measurements block.
     */
    private VigoBinaryBuffer resetCallEvents(final VigoBinaryBuffer data, final VigoBinaryBuffer localSignalWorkaround, final long timeOffset) {
        if(!isCallEventsOn()) {
            return data;
        }
        try {
            synchronized (callEvents) {
                callEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoCallEvent>() {
                    @Override
                    public VigoCallEvent apply(final VigoCallEvent event) {

                        if (event != null) {
                            VigoBinaryBuffer registered = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            VigoBinaryBuffer inactive = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
                            registered.addBuffer(event.registeredMeasurements);
                            inactive.addBuffer(event.inactiveMeasurements);
                            registered.updateLength();
                            inactive.updateLength();
                            event.info.addBuffer(registered);
                            event.info.addBuffer(inactive);
                            event.info.addBuffer(event.signalMeasurements);

                            Log.d("Vigo", "Close Call Event: " + event);

                            return event;
                        }
                        return null;
                    }
                });

                boolean isEmpty = callEvents.isEmpty();

                while (!isEmpty) {
                    VigoCallEvent event;
                    if (callEvents.hasOneLeft()) {
                        VigoCallEvent currentEvent = VigoCallEvent.getObject();
                        currentEvent.info = VigoBinaryBuffer.getObject();
                        // The replacement event is seeded from the snapshot taken for this
                        // payload, so the next call event starts with the current network state.
                        currentEvent.info.addBuffer(localSignalWorkaround);
                        currentEvent.section = VigoBinaryBuffer.getObject();

                        currentEvent.section.addIntToBuffer((int) timeOffset);
                        currentEvent.section.addLongToBuffer(TrafficStats.getTotalRxBytes());
                        currentEvent.section.addLongToBuffer(TrafficStats.getUidRxBytes(config.uid));
                        currentEvent.section.addIntToBuffer(networkEventSequenceNumber.incrementAndGet());
                        currentEvent.signalMeasurements = VigoBinaryBuffer.getObject()
                                .setTag((short) 0x0000);
                        currentEvent.registeredMeasurements = VigoBinaryBuffer.getObject();
                        currentEvent.inactiveMeasurements = VigoBinaryBuffer.getObject();

                        isEmpty = true;
                        Log.d("Vigo", "Add Call Event: " + currentEvent);
                        event = callEvents.popAndPush(currentEvent);
                    } else {
                        event = callEvents.pop();
                    }
                    try {
                        data.addBuffer(event.info);
                        data.addBuffer(event.section);
                    } catch (Exception ex) {

                    } finally {
                        event.info.returnObject();
                        event.signalMeasurements.returnObject();
                        event.registeredMeasurements.returnObject();
                        event.inactiveMeasurements.returnObject();
                        event.section.returnObject();
                        event.returnObject();
                    }
                }
                data.updateLength();
            }
        } catch (Exception ex) {
            Log.e("Vigo", "exception: ", ex);
            callEvents.clear();
            data.reset();

        }
        return data;
    }

    /**
     * Adds a signal record to the open API event; with an empty stack the head is null and nothing
     * is added.
     */
    public void addApiSignalMeasurement(final VigoBinaryBuffer data) {
        if (!apiEventsOn) {
            return;
        }
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        Log.d("ApiSignalMeasurement.add", "Adding to event: " + event);
                        if (event != null && data != null && event.signalMeasurements != null) {
                            event.signalMeasurements.addBuffer(data);
                            event.signalMeasurements.updateLength();
                        }
                        return event;
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("Vigo", "addApiSignalMeasurement: Exception: ", ex);
        }
    }

    public void addCallSignalMeasurement(final VigoBinaryBuffer data) {
        if (!isCallEventsOn()) {
            return;
        }
        try {
            synchronized (callEvents) {
                callEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoCallEvent>() {
                    @Override
                    public VigoCallEvent apply(final VigoCallEvent event) {
                        Log.d("CallSignalMeasurement.add", "Adding to event: " + event);
                        if (event != null && data != null && event.signalMeasurements != null) {
                            event.signalMeasurements.addBuffer(data);
                            event.signalMeasurements.updateLength();
                        }
                        return event;
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("Vigo", "addCallSignalMeasurement: Exception: ", ex);
        }
    }

    /**
     * Aggregates an error under its (category, host) key in the open API event: count plus RTT and
     * Pt sums. For example errors with RTT 100 and 300 for the same key give count 2 and RTT sum
     * 400. A host seen for the first time while a transport test configuration exists also starts
     * a host transport test.
     */
    public void addErrorApiMeasurement(final byte category, final int requestRTT, final int requestPt,
                                       final String host) {
        if (!apiEventsOn) {
            return;
        }

        Log.d("Vigo", "AddErrorApiMeasurement - category=" + category + " requestRTT=" + requestRTT + " requestPt=" + requestPt + " host=" + host);
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            VigoApiMeasurement meas;
                            // android.util.Pair compares both members by value, so a new Pair with
                            // the same category and host finds the existing entry.
                            if (event.apiMeasurements.containsKey(new Pair<>(category, host))) {
                                meas = event.apiMeasurements.get(new Pair<>(category, host));
                            } else {
                                meas = VigoApiMeasurement.getObject();
                                event.apiMeasurements.put(new Pair<>(category, host), meas);
                            }
                            ++meas.avgErrorMeasurementCount;
                            meas.sumErrorApiRequestRtt += requestRTT;
                            meas.sumErrorApiRequestPt += requestPt;
                        }
                        return event;
                    }
                });
            }
            if(VigoTransportTestConfig.latest != null) {
                if (host != null) {
                    if (addTransportHost(host)) {
                        VigoTransportTest.runHostTransportTest(host);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Aggregates a success under its (category, host) key, adding RTT, Pt and content length, and
     * starts a host transport test for a first-seen host as the error path does.
     */
    public void addSuccessApiMeasurement(final byte category, final int requestRTT, final int requestPt,
                                         final long contentLength, final String host) {
        if (!apiEventsOn) {
            return;
        }

        Log.d("Vigo", "AddSuccessApiMeasurement - category=" + category + " requestRTT=" + requestRTT
                + " requestPt=" + requestPt + " contentLength=" + contentLength + " host=" + host);
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            VigoApiMeasurement meas;
                            if (event.apiMeasurements.containsKey(new Pair<>(category, host))) {
                                meas = event.apiMeasurements.get(new Pair<>(category, host));
                            } else {
                                meas = VigoApiMeasurement.getObject();
                                event.apiMeasurements.put(new Pair<>(category, host), meas);
                            }
                            ++meas.avgSuccessMeasurementCount;
                            meas.sumSuccessApiRequestRtt += requestRTT;
                            meas.sumSuccessApiRequestPt += requestPt;
                            meas.sumSuccessApiContentLength += contentLength;
                            // A response with content also records the interval [now - RTT, now]
                            // on the elapsed clock; for RTT 250 at 10000 that is [9750, 10000].
                            // These intervals feed getCurrentDownloadTimeMillis.
                            if (contentLength > 0) {
                                long rightMs = SystemClock.elapsedRealtime();
                                apiDownloadIntervals.addInterval(new Interval(rightMs - requestRTT, rightMs));
                            }
                        }
                        return event;
                    }
                });
            }
            if(VigoTransportTestConfig.latest != null) {
                if (host != null) {
                    if (addTransportHost(host)) {
                        VigoTransportTest.runHostTransportTest(host);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d("Vigo", "Exception: ", ex);
        }
    }

    /**
     * Adds one sample to the open API event under a key of category, host bytes and extension
     * bytes, raising its count by one and its time sum by netTime.
     */
    public void addTimeMeasurement(final byte category, final int netTime, final byte[] host, final byte[] extensions) {
        if (!apiEventsOn) {
            return;
        }
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            VigoTimeMeasurement meas;
                            VigoGenericMeasurementKey key = new VigoGenericMeasurementKey(category, host, extensions);
                            if (event.timeMeasurements.containsKey(key)) {
                                meas = event.timeMeasurements.get(key);
                            } else {
                                meas = VigoTimeMeasurement.getObject();
                                event.timeMeasurements.put(key, meas);
                            }
                            ++meas.cnt;
                            meas.time += netTime;
                        }
                        return event;
                    }
                });
            }
        } catch (Exception ex) {
            Log.e("Vigo", "Exception: " + ex.toString());
        }
    }

    /**
     * Same as the five-argument form with an empty extensions array.
     */
    public void addTransportMeasurement(VigoTransportTest.TestType testType, byte category, int requestRTT, String host) {
        addTransportMeasurement(testType, category, requestRTT, host, new byte[0]);
    }

    public void addTransportMeasurement(VigoTransportTest.TestType testType, byte category, int requestRTT, String host, byte[] data) {
        InetAddress addr;
        switch (testType) {
            case PLAYBACK_TEST:
                if (!pbEventsOn) return;
                try {
                    addr = InetAddress.getByName(host);
                    for (int i = 0; i < config.bootstraps.size(); i++) {
                        int key = config.bootstraps.keyAt(i);
                        VigoSession bootstrap = config.bootstraps.get(key);
                        if (bootstrap != null)
                            bootstrap.getDelegate();
                    }
                } catch (Exception ex) {
                    Log.e("Vigo", "addPbTransportMeasurement: Exception: ", ex);
                }
                break;
            // For API tests the host is resolved and its raw address bytes (4 for IPv4, 16 for
            // IPv6) become the time measurement key, so a name and its literal address land on the
            // same entry. An unresolvable host is logged and nothing is recorded.
            case API_TEST:
                if (!apiEventsOn) return;
                try {
                    addr = InetAddress.getByName(host);
                    addTimeMeasurement(category, requestRTT, addr.getAddress(), data);
                } catch (UnknownHostException e) {
                    Log.e("Vigo", "invalid host passed: " + category + " " + requestRTT + " " + host, e);
                } catch (Exception ex) {
                    Log.e("Vigo", "addApiTransportMeasurement Exception: " + category + " " + requestRTT + " " + host, ex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a notify URL from a fresh snapshot and queues it with the current wall-clock time.
     * Nothing is queued after a fatal error or when fillApiUrlParams returns null, and any
     * exception is swallowed.
     */
    public void apiChangesHeartbeat() {
        try {
            if (config.fatalError) return;

            long timeOffset = SystemClock.elapsedRealtime();
            Log.d("Vigo", "ApiChangesHeartbeat with timeOffset: " + timeOffset);

            String url = ServiceConfig.getExitNode() + "/uxzoom/3/notify";

            Uri.Builder builder = config.vigo.fillApiUrlParams(
                    apiSvcid, Uri.parse(url).buildUpon(), timeOffset);

            if (builder == null) {
                return;
            }

            Uri uri = builder.build();
            DefferedEvent devent = new DefferedEvent();
            devent.URI = uri;
            devent.timestamp = System.currentTimeMillis();
            VigoSession.sender.addEvent(devent);
        } catch (Exception ex) {

        }
    }

    /**
     * Resets the summed download time, which collectApiChangesON does at the start of each
     * session.
     */
    public void cleanDownloadTime() {
        apiDownloadIntervals.clear();
    }

    /**
     * The final heartbeat must go out before apiEventsOn is cleared, because resetApiEvents
     * returns without draining once the flag is off. The host set is cleared so the next session
     * tests each host again.
     */
    public void collectApiChangesOFF() {
        try {
            if (apiEventsOn) {
                apiChangesHeartbeat();
                apiEventsOn = false;
                synchronized (transportHostSet) {
                    transportHostSet.clear();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Checks the custom fields before changing any state and throws IllegalArgumentException for
     * too many entries or an over-long key or value; a null map is accepted. Then starts a
     * session: new session id, cleared download time, a rebuilt 0x0007 header, a first snapshot
     * and event, and an API transport test.
     */
    public void collectApiChangesON(String apiSvcId,
                                    Map<String, String> customFields) {

        if (customFields != null) {
            if (customFields.size() > config.CUSTOM_FIELDS_NUMBER) {
                throw new IllegalArgumentException("Too big custom fields map");
            }
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                if (entry.getKey().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                    throw new IllegalArgumentException("Too long key: " + entry.getKey());
                }
                if (entry.getValue().length() > config.CUSTOM_FIELDS_MAX_SYMBOLS) {
                    throw new IllegalArgumentException("Too long value: " + entry.getValue());
                }
            }
        }
        this.apiCustomFields = customFields;
        this.apiSvcid = apiSvcId;

        try {

            apiEventsOn = true;

            apiSessionId = UUID.randomUUID().toString();
            cleanDownloadTime();
            synchronized (apiSessionInfo) {
                try {
                    apiSessionInfo.setTag((short) 0x0007);
                    apiSessionInfo
                            .addStringToBuffer(apiSessionId)
                            .addLongToBuffer(System.currentTimeMillis())
                            .addShortToBuffer((short) (Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 60000))
                            .updateLength()
                            .end();
                } catch (Exception e) {
                    apiSessionInfo.reset();
                }
            }

            VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
            try {
                long timeOffset = SystemClock.elapsedRealtime();
                rawBuffer.clear();
                rawBuffer = updateNetworkInformation(rawBuffer, null, timeOffset);
                createApiEvent(rawBuffer, timeOffset);
                // Passing a null service id skips the host DNS queries; since only one transport
                // test task is kept, this cancels any test that is already running.
                asyncRunTransportTest(null, VigoTransportTest.TestType.API_TEST);
            } catch (Exception e) {

            } finally {
                rawBuffer.returnObject();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Appends registered and inactive cell measurements to the open API event; getCell calls it
     * with its scratch buffers before handing them back.
     */
    public void enrichApiEvent(final VigoBinaryBuffer registered, final VigoBinaryBuffer inactive) {
        if(! apiEventsOn)
            return;
        try {
            synchronized (apiEvents) {
                apiEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoApiEvent>() {
                    @Override
                    public VigoApiEvent apply(final VigoApiEvent event) {
                        if (event != null) {
                            if (registered != null) event.registeredMeasurements.addBuffer(registered);
                            if (inactive != null) event.inactiveMeasurements.addBuffer(inactive);
                            Log.d("Vigo", "Enrich API Event by registered/inactive measurements");
                        }
                        return event;
                    }
                });
            }
        } catch (Exception ex) {
            Log.d("Vigo", "Exception: ", ex);
        }
    }

    public void enrichCallEvent(final VigoBinaryBuffer registered, final VigoBinaryBuffer inactive) {
        if(! isCallEventsOn() )
            return;
        try {
            synchronized (callEvents) {
                callEvents.computeHead(new VigoSyncStack.UnaryOperator<VigoCallEvent>() {
                    @Override
                    public VigoCallEvent apply(final VigoCallEvent event) {
                        if (event != null) {
                            if(registered != null) event.registeredMeasurements.addBuffer(registered);
                            if(inactive != null) event.inactiveMeasurements.addBuffer(inactive);
                            Log.d("Vigo", "Enrich Call Event by registered/inactive measurements");
                        }
                        return event;
                    }
                });
            }
        } catch (Exception ex) {
            Log.d("Vigo", "Exception: ", ex);
        }
    }

    /**
     * Returns the builder with the payload appended, or null if an outer exception occurs. The
     * payload holds, in order: custom fields (0x000A), client info, an optional feedback marker
     * (0x000C), a network snapshot with three zero shorts (0x0005), session header (0x0007), a
     * versioned block of byte 0, sequence number and offset (0x000B), then either a first event
     * opened on an empty stack or the drained events under 0x0006.
     */
    public Uri.Builder fillApiUrlParams(String svcid, Uri.Builder builder, long timeOffset) {
        try {
            if (config.svcidContentTypes != null) {
                Log.d("Vigo", "***Prepare message for " + (config.svcidContentTypes.determineType(svcid) == ContentType.GAMING ? "Gaming***" : "Api***") + " with timeOffset: " + timeOffset);
            }

            byte apiVersion = (byte) 13;
            VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
            if (apiCustomFields != null) {
                VigoBinaryBuffer userTagsBuffer = VigoBinaryBuffer.getObject();
                try {
                    userTagsBuffer.setTag((short) 0x000A);
                    for (Map.Entry<String, String> entry : apiCustomFields.entrySet()) {
                        userTagsBuffer.addStringToBuffer(entry.getKey());
                        userTagsBuffer.addStringToBuffer(entry.getValue());
                    }
                    userTagsBuffer.updateLength().end();
                    buffer.addBuffer(userTagsBuffer);
                } catch (Exception e) {
                    // A failure in the custom fields resets the whole payload buffer, so the
                    // payload carries no partial tag.
                    buffer.reset();
                } finally {
                    userTagsBuffer.returnObject();
                }

            }
            try {
                VigoBinaryBuffer networkBuffer = VigoBinaryBuffer.getObject();
                VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
                try {
                    rawBuffer.clear();
                    try {
                        VigoBinaryBuffer computableBuffer = VigoBinaryBuffer.getObject();
                        try {
                            computableBuffer.setTag((short) 0x0006);
                            buffer.addBuffer(clientInfo);

                            if (VigoSession.apiSession != null && VigoSession.apiSession.isAnyFeedbackReady()) {
                                Log.d("Vigo", "fillApiUrlParams: feedback is ready, adding...");

                                VigoBinaryBuffer qualityView = VigoBinaryBuffer.getObject();
                                qualityView.setTag((short) 0x000C);
                                qualityView.addByteToBuffer((byte) 1);
                                qualityView.updateLength().end();
                                buffer.addBuffer(qualityView);
                                qualityView.returnObject();
                            }

                            Log.d("Vigo", "Get network information with timeOffset: " + timeOffset);
                            rawBuffer = updateNetworkInformation(rawBuffer, null, timeOffset);
                            networkBuffer.setTag((short) 0x0005);
                            networkBuffer.addBuffer(rawBuffer);

                            networkBuffer.addShortToBuffer((short) 0x0);
                            networkBuffer.addShortToBuffer((short) 0x0);
                            networkBuffer.addShortToBuffer((short) 0x0);
                            networkBuffer.updateLength().end();
                            buffer.addBuffer(networkBuffer);
                            // Taking the header and the sequence number under the same lock gives
                            // each payload a distinct number even when two threads build URLs at
                            // once.
                            synchronized (apiSessionInfo) {
                                buffer.addBuffer(apiSessionInfo);
                                VigoBinaryBuffer apiSessionInfoVersioned = VigoBinaryBuffer.getObject();
                                apiSessionInfoVersioned.setTag((short) 0x000B);
                                apiSessionInfoVersioned
                                        .addByteToBuffer((byte) 0)
                                        .addIntToBuffer(++apiSequenceNumber)
                                        .addIntToBuffer((int) timeOffset)
                                        .updateLength()
                                        .end();
                                buffer.addBuffer(apiSessionInfoVersioned);
                                apiSessionInfoVersioned.returnObject();
                            }
                            // On an empty stack no events are sent yet; the snapshot opens the
                            // first event and the next payload drains it.
                            if (apiEvents.isEmpty()) {
                                createApiEvent(rawBuffer, timeOffset);
                            } else {
                                synchronized (apiEvents) {
                                    VigoBinaryBuffer eventsBuffer = resetApiEvents(computableBuffer, rawBuffer, timeOffset);
                                    if (eventsBuffer != null) {
                                        eventsBuffer.end();
                                        buffer.addBuffer(eventsBuffer);
                                    } else {
                                        computableBuffer.returnObject();
                                        networkBuffer.returnObject();
                                        rawBuffer.returnObject();
                                        buffer.returnObject();
                                        return null;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while assembling resets the payload, which may then be
                            // empty; the nested finally blocks still hand back every scratch
                            // buffer.
                            buffer.reset();
                        } finally {
                            computableBuffer.returnObject();
                        }
                    } finally {
                        networkBuffer.returnObject();
                    }
                } finally {
                    rawBuffer.returnObject();
                }

                // sid is appended only for a non-empty session id; eid is the MD5 of ANDROID_ID,
                // the same value as client info field 6.
                builder = builder
                        .appendQueryParameter("svcid", svcid)
                        .appendQueryParameter("cid", config.cid);

                if(apiSessionId != null && !apiSessionId.isEmpty()) {
                    builder = builder.appendQueryParameter("sid", apiSessionId);
                }

                builder = builder
                        .appendQueryParameter("eid", ctx != null ? md5(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                        .appendQueryParameter("v", Integer.toString(apiVersion));

                boolean isGaming = config.svcidContentTypes != null && config.svcidContentTypes.determineType(svcid) == ContentType.GAMING;
                String parameterName = isGaming ? "game" : "api";
                // The payload goes under "game" for service ids typed as gaming and under "api"
                // otherwise, Base64 URL-safe without padding or line breaks; 5 bytes encode to 7
                // characters instead of the padded 8.
                builder.appendQueryParameter(parameterName, Base64.encodeToString(buffer.getBuffer(),
                        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));
                return builder;
            } catch (Exception e) {
                // An exception here clears every pending API event and returns the builder without
                // any of the parameters above.
                apiEvents.clear();
                return builder;
            } finally {
                buffer.returnObject();
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Synchronized on the instance, so URLs for different calls are built one at a time. Layout:
     * custom fields (0x000A), client info, network snapshot (0x0005), then the call's own session
     * and events buffers while call events are on, then drained call events under 0x0006 when the
     * stack is not empty.
     */
    public synchronized Uri.Builder fillCallUrlParams(String svcid, Uri.Builder builder, String callId, long timeOffset) {
        Log.d("Vigo", "***Prepare message for Call*** with timeOffset: " + timeOffset);
        VigoCallInformation callInformation = getCallInformation(callId);
        try {
            byte apiVersion = (byte) 13;

            VigoBinaryBuffer buffer = VigoBinaryBuffer.getObject();
            try {

                if (callCustomFields != null) {
                    VigoBinaryBuffer userTagsBuffer = VigoBinaryBuffer.getObject();
                    try {
                        userTagsBuffer.setTag((short) 0x000A);
                        for (Map.Entry<String, String> entry : callCustomFields.entrySet()) {
                            userTagsBuffer.addStringToBuffer(entry.getKey());
                            userTagsBuffer.addStringToBuffer(entry.getValue());
                        }
                        userTagsBuffer.updateLength().end();
                        buffer.addBuffer(userTagsBuffer);
                    } catch (Exception e) {
                        buffer.reset();
                    } finally {
                        userTagsBuffer.returnObject();
                    }

                }

                VigoBinaryBuffer networkBuffer = VigoBinaryBuffer.getObject();
                VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
                //fill in cell information, add call session and events if any
                try {
                    VigoBinaryBuffer computableBuffer = VigoBinaryBuffer.getObject();
                    try {
                        computableBuffer.setTag((short) 0x0006);
                        buffer.addBuffer(clientInfo);
                        Log.d("Vigo", "Get network information with timeOffset: " + timeOffset);
                        rawBuffer = updateNetworkInformation(rawBuffer, null, timeOffset);
                        networkBuffer.setTag((short) 0x0005);
                        networkBuffer.addBuffer(rawBuffer);

                        networkBuffer.addShortToBuffer((short) 0x0);
                        networkBuffer.addShortToBuffer((short) 0x0);
                        networkBuffer.addShortToBuffer((short) 0x0);
                        networkBuffer.updateLength().end();
                        buffer.addBuffer(networkBuffer);

                        if (isCallEventsOn()) {
                            // The session and events buffers come from the call's
                            // VigoCallInformation and are handed back right after being copied.
                            VigoBinaryBuffer sessionInfo = callInformation.buildBinaryBuffer();
                            buffer.addBuffer(sessionInfo);
                            sessionInfo.returnObject();

                            Log.d("call ev queue", String.valueOf(callInformation.getNextEventNumber()));
                            VigoBinaryBuffer events = callInformation.buildEventsBuffer();
                            buffer.addBuffer(events);
                            events.returnObject();
                        }

                        if (!callEvents.isEmpty()) {
                            computableBuffer = resetCallEvents(computableBuffer, rawBuffer, timeOffset);
                            computableBuffer = computableBuffer.end();
                            buffer.addBuffer(computableBuffer);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        buffer.reset();
                    } finally {
                        computableBuffer.returnObject();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    networkBuffer.returnObject();
                    rawBuffer.returnObject();
                }

                // The bytes are read after the scratch buffers are handed back but while the
                // payload buffer is still held; it is returned only in the finally below.
                byte[] data = buffer.getBuffer();

                // The call id is used directly as sid, with the payload under the "call"
                // parameter, encoded like the API payload.
                builder = builder
                        .appendQueryParameter("svcid", svcid)
                        .appendQueryParameter("cid", config.cid)
                        .appendQueryParameter("sid", callId)
                        .appendQueryParameter("eid", ctx != null ? md5(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID)) : "")
                        .appendQueryParameter("v", Integer.toString(apiVersion))
                        .appendQueryParameter("call", Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP));

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                buffer.returnObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return builder;
    }
    public String getApiSessionId() {
        return apiSessionId;
    }

    /**
     * Sum of the intervals recorded by addSuccessApiMeasurement since the last cleanDownloadTime.
     */
    public int getCurrentDownloadTimeMillis() {
        return apiDownloadIntervals.sum();
    }

    /**
     * Ignored unless some event type is on; the location delivered by the callback is passed on,
     * so updateNetworkInformation does not query it again.
     */
    @Override
    public void onCellLocationChanged(CellLocation location) {
        if (!pbEventsOn && !apiEventsOn && !this.isCallEventsOn()) {
            return;
        }
        try {
            VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
            try {
                long timeOffset = SystemClock.elapsedRealtime();
                rawBuffer.clear();
                rawBuffer = updateNetworkInformation(rawBuffer, location, timeOffset);
                //if new events of type were occured, register them into virtual buffer
                createApiEvent(rawBuffer, timeOffset);
                createPlaybackEvent(rawBuffer, timeOffset);
                createCallEvent(rawBuffer, timeOffset);
            } catch (Exception e) {

            } finally {
                rawBuffer.returnObject();
            }
        } catch (Exception e){}
    }

    /**
     * The work runs on a new thread so snapshot and URL building stay off the thread that delivers
     * telephony callbacks. Only the connected and disconnected states take a snapshot and open
     * events; connected also queues an API heartbeat and one heartbeat per registered call.
     */
    @Override
    public void onDataConnectionStateChanged(final int state, final int networkType) {
        try {
            Thread th = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!pbEventsOn && !apiEventsOn && !isCallEventsOn()) {
                        return;
                    }
                    long timeOffset = SystemClock.elapsedRealtime();
                    try {
                        if (state == TelephonyManager.DATA_DISCONNECTED || state == TelephonyManager.DATA_CONNECTED) {
                            VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
                            try {
                                rawBuffer.clear();
                                rawBuffer = updateNetworkInformation(rawBuffer, null, timeOffset);

                                //if new events of type were occured, register them into virtual buffer
                                createApiEvent(rawBuffer, timeOffset);
                                createPlaybackEvent(rawBuffer, timeOffset);
                                createCallEvent(rawBuffer, timeOffset);
                            } catch (Exception e) {

                            } finally {
                                rawBuffer.returnObject();
                            }

                            if (state == TelephonyManager.DATA_CONNECTED) {
                                if (pbEventsOn) {
                                    for (int i = 0; i < config.bootstraps.size(); i++) {
                                        int key = config.bootstraps.keyAt(i);
                                        VigoSession bootstrap = config.bootstraps.get(key);
                                        if (bootstrap != null)
                                            bootstrap.getDelegate();
                                    }
                                }
                                if (apiEventsOn) {
                                    String url = ServiceConfig.getExitNode() + "/uxzoom/3/notify";

                                    Uri.Builder builder = config.vigo.fillApiUrlParams(
                                            apiSvcid, Uri.parse(url).buildUpon(), timeOffset);

                                    if (builder != null) {
                                        Uri uri = builder.build();
                                        DefferedEvent devent = new DefferedEvent();
                                        devent.URI = uri;
                                        devent.timestamp = System.currentTimeMillis();
                                        VigoSession.sender.addEvent(devent);
                                    }
                                }

                                if(isCallEventsOn()) {
                                    String url = ServiceConfig.getExitNode() + "/uxzoom/3/notify";

                                    // read through the Map interface so the plain Set view is used
                                    Set<String> callIds = ((Map<String, VigoCallInformation>) callInformationMap).keySet();

                                    for(String callId: callIds) {
                                        Uri.Builder builder = fillCallUrlParams(callSvcid, Uri.parse(url).buildUpon(), callId, timeOffset);
                                        Uri uri = builder.build();
                                        DefferedEvent devent = new DefferedEvent();
                                        devent.URI = uri;
                                        devent.timestamp = System.currentTimeMillis();
                                        VigoSession.sender.addEvent(devent);
                                    }
                                }
                            }
                        }

                    } catch (Exception ex) {
                    }
                }
            });
            th.start();
        } catch (Throwable e) {
        }
    }

    /**
     * Carrier aggregation state is updated before the events-off check, so the next snapshot
     * carries it even if this callback arrived while nothing was collected.
     */
    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        byte carrierAggregationFlag = vigoCellInfoExtractor.extractIsCarrierAggregation(serviceState);
        int[] carrierAggregationBandwidth = vigoCellInfoExtractor.extractCarrierAggregationBandwidth(serviceState);

        if(carrierAggregationBandwidth != null) {
            carrierAggregatedBandwidth = Arrays.copyOf(carrierAggregationBandwidth, carrierAggregationBandwidth.length);
            // When the extractor cannot tell but bandwidths are known, more than one bandwidth
            // means aggregation: [20000, 10000] gives 1 and a single entry gives 0.
            if(-1 == carrierAggregationFlag) {
                carrierAggregationFlag = carrierAggregationBandwidth.length > 1 ? (byte) 1 : (byte) 0;
            }
        }

        Log.d("Vigo", "Carrier Aggregation Flag: " + carrierAggregationFlag);
        isUsingCarrierAggregation = carrierAggregationFlag;

        if (!pbEventsOn && !apiEventsOn && !isCallEventsOn()) {
            return;
        }
        try {
            VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
            try {
                long timeOffset = SystemClock.elapsedRealtime();
                rawBuffer.clear();
                rawBuffer = updateNetworkInformation(rawBuffer, null, timeOffset);

                //if new events of type were occured, register them into virtual buffer
                createApiEvent(rawBuffer, timeOffset);
                createPlaybackEvent(rawBuffer, timeOffset);
                createCallEvent(rawBuffer, timeOffset);
            } catch (Exception e) {

            } finally {
                rawBuffer.returnObject();
            }
        } catch (Exception e){}
    }

    /**
     * Only while the active session controller reports active: builds a signal record for this
     * callback and appends it to the open API event and the open call event.
     */
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        try {
            if (config.fatalError) return;

            long timeOffset = SystemClock.elapsedRealtime();
            Log.d("Vigo", "onSignalStrengthsChanged callback with timeOffset: " + timeOffset);

            if (config.activeSessionController.isActive()) {
                VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
                try {

                    rawBuffer = processSignalStrength(signalStrength, rawBuffer, timeOffset);

                    if (pbEventsOn) {
                        for (int i = 0; i < config.bootstraps.size(); i++) {
                            int key = config.bootstraps.keyAt(i);
                            VigoSession bootstrap = config.bootstraps.get(key);
                            if (bootstrap != null)
                                bootstrap.getDelegate();
                        }
                    }
                    addApiSignalMeasurement(rawBuffer);
                    addCallSignalMeasurement(rawBuffer);
                } catch (Exception e) {

                } finally {
                    rawBuffer.returnObject();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Starts each requested updater at most once: its future is checked under the updater's own
     * lock, its first run is immediate and its period in ms comes from the pair's second value.
     * The connectivity receiver is replaced on every call, and the previous one is unregistered,
     * so repeated calls leave only one registered.
     */
    public void scheduleDataUpdate(boolean wifiUpdate, boolean cellUpdate) {
        if(wifiUpdate) {
            synchronized (VigoDataUpdaters.WIFI_UPDATER) {
                if(VigoDataUpdaters.WIFI_FUTURE == null) {
                    VigoDataUpdaters.WIFI_FUTURE = executor.scheduleAtFixedRate(VigoDataUpdaters.WIFI_UPDATER.first, 0, VigoDataUpdaters.WIFI_UPDATER.second, TimeUnit.MILLISECONDS);
                }
            }
        }

        if(cellUpdate) {
            synchronized (VigoDataUpdaters.CELL_INFO_UPDATER) {
                if(VigoDataUpdaters.CELLS_FUTURE == null) {
                    VigoDataUpdaters.CELLS_FUTURE = executor.scheduleAtFixedRate(VigoDataUpdaters.CELL_INFO_UPDATER.first, 0, VigoDataUpdaters.CELL_INFO_UPDATER.second, TimeUnit.MILLISECONDS);
                }
            }
        }


        VigoConnectivityReceiver receiver = new VigoConnectivityReceiver();
        VigoConnectivityReceiver old = connectivityReceiver.getAndSet(receiver);

        if (old != null) {
            config.context.unregisterReceiver(old);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        config.context.registerReceiver(receiver, filter);
    }

    /**
     * cancel(false) lets a pass already running finish; clearing the futures lets a later
     * scheduleDataUpdate start the updaters again.
     */
    public void stopDataUpdate() {
        synchronized (VigoDataUpdaters.WIFI_UPDATER) {
            if(VigoDataUpdaters.WIFI_FUTURE != null) {
                VigoDataUpdaters.WIFI_FUTURE.cancel(false);
                VigoDataUpdaters.WIFI_FUTURE = null;
            }
        }
        synchronized (VigoDataUpdaters.CELL_INFO_UPDATER) {
            if(VigoDataUpdaters.CELLS_FUTURE != null) {
                VigoDataUpdaters.CELLS_FUTURE.cancel(false);
                VigoDataUpdaters.CELLS_FUTURE = null;
            }
        }

        // getAndSet(null) hands the old receiver to exactly one caller, so it is unregistered only
        // once.
        VigoConnectivityReceiver oldReceiver = connectivityReceiver.getAndSet(null);
        if (oldReceiver != null) {
            config.context.unregisterReceiver(oldReceiver);
        }
    }

    /**
     * Takes a snapshot with the changed cells passed in (a null list falls back to the handler's
     * list), opens new events, and queues an API heartbeat and one heartbeat per registered call.
     * Any exception is swallowed, which also stops the remaining call heartbeats.
     */
    public void triggerNetworkUpdate(List<VigoRegisteredCellHolder> cells) {
        Log.d("Vigo", "network update triggered: cells changed: " + (cells == null ? 0 : cells.size()));

        VigoBinaryBuffer rawBuffer = VigoBinaryBuffer.getObject();
        try {
            long timeOffset = SystemClock.elapsedRealtime();
            rawBuffer.clear();
            rawBuffer = updateNetworkInformation(rawBuffer, null, cells, timeOffset);

            createApiEvent(rawBuffer, timeOffset);
            createPlaybackEvent(rawBuffer, timeOffset);
            createCallEvent(rawBuffer, timeOffset);

            for (int i = 0; i < config.bootstraps.size(); i++) {
                int key = config.bootstraps.keyAt(i);
                VigoSession bootstrap = config.bootstraps.get(key);
                if (bootstrap != null)
                    bootstrap.getDelegate();
            }

            //call current events heartbeat
            if (apiEventsOn) {
                String url = ServiceConfig.getExitNode() + "/uxzoom/3/notify";
                Uri.Builder builder = config.vigo.fillApiUrlParams(
                        apiSvcid, Uri.parse(url).buildUpon(), timeOffset);

                if(builder != null) {
                    Uri uri = builder.build();
                    DefferedEvent devent = new DefferedEvent();
                    devent.URI = uri;
                    devent.timestamp = System.currentTimeMillis();
                    VigoSession.sender.addEvent(devent);
                }
            }
            if(isCallEventsOn()) {
                String url = ServiceConfig.getExitNode() + "/uxzoom/3/notify";

                // read through the Map interface so the plain Set view is used
                Set<String> callIds = ((Map<String, VigoCallInformation>) this.callInformationMap).keySet();

                for(String callId : callIds) {
                    Uri.Builder builder = fillCallUrlParams(callSvcid, Uri.parse(url).buildUpon(), callId, timeOffset);
                    Uri uri = builder.build();
                    DefferedEvent devent = new DefferedEvent();
                    devent.URI = uri;
                    devent.timestamp = System.currentTimeMillis();
                    VigoSession.sender.addEvent(devent);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * One synchronous cell-info refresh with the snapshot's time offset, which getCell runs before
     * reading the registered cells.
     */
    public void updateDataOnce(long timeOffset) {
        VigoDataUpdaters.cellInfoUpdater(false, timeOffset);
    }

    /**
     * The common form: no changed-cell list, so getCell reads the handler's registered cells.
     */
    private VigoBinaryBuffer updateNetworkInformation(final VigoBinaryBuffer rawBuffer, CellLocation cellLocation, long timeOffset) {
        return updateNetworkInformation(rawBuffer, cellLocation, null, timeOffset);
    }

    /**
     * Appends the network snapshot: type and subtype shorts, telephony fields, MCC/MNC block, cell
     * blocks, signal block, Wi-Fi block, battery triple, GNSS block, carrier aggregation bandwidth
     * block and network registration block. Each section catches its own failures and writes
     * placeholders or an empty block; an exception that escapes them resets the whole buffer.
     */
    private VigoBinaryBuffer updateNetworkInformation(final VigoBinaryBuffer rawBuffer, CellLocation cellLocation, List<VigoRegisteredCellHolder> cells, long timeOffset) {
        VigoBinaryBuffer buffer = rawBuffer;
        try {
            int netType = -1;
            int netSubtype = -1;
            try {
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        netType = networkInfo.getType();
                        netSubtype = networkInfo.getSubtype();
                    }
                }
            } catch (Exception e) {
                Log.d("Vigo", "Error getting type or subtype: " + e.getMessage());
                Log.d("Vigo", "Trying to get from NetworkCapabilities");
                // When getActiveNetworkInfo throws, the type is taken from the active network's
                // transports, checked in the order cellular, Wi-Fi, Bluetooth, Ethernet, VPN; the
                // subtype is always -1 on this path.
                try {
                    Network activeNetwork = cm.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                        if(networkCapabilities != null) {
                            if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                netType = ConnectivityManager.TYPE_MOBILE;
                            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                netType = ConnectivityManager.TYPE_WIFI;
                            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                netType = ConnectivityManager.TYPE_BLUETOOTH;
                            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                netType = ConnectivityManager.TYPE_ETHERNET;
                            } else if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                netType = ConnectivityManager.TYPE_VPN;
                            }
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Vigo", "Exception: ", ex);
                }
                netSubtype = -1;
            }

            //short network type
            buffer.addShortToBuffer(netType <= Short.MAX_VALUE && netType >= Short.MIN_VALUE ? (short) netType : (short) -1);
            //short network subtype
            buffer.addShortToBuffer(netSubtype <= Short.MAX_VALUE && netSubtype >= Short.MIN_VALUE ? (short) netSubtype : (short) -1);

            //get and add information about cellular network
            if (tm == null) {
                // Without a TelephonyManager the six telephony fields are still written as
                // placeholders so the fields after them stay aligned.
                buffer.addShortToBuffer((short) -1) //short data network type
                        .addStringToBuffer("") //string network operator
                        .addByteToBuffer((byte) -1) //byte is roaming
                        .addByteToBuffer((byte) -1) //byte data state
                        .addByteToBuffer((byte) -1) //byte is using carrier aggregation
                        .addStringToBuffer("") //string sim operator
                ;
            } else {
                try {
                    // From API 30 on, network type and data state need READ_PHONE_STATE, so
                    // without it they are written as -1, while the operator, roaming flag and SIM
                    // operator are still read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        buffer.addShortToBuffer((short) -1)
                                .addStringToBuffer(tm.getNetworkOperator())
                                .addBooleanToBuffer(tm.isNetworkRoaming())
                                .addByteToBuffer((byte) -1)
                                .addByteToBuffer(isUsingCarrierAggregation) //byteIs using carrier aggregation
                                .addStringToBuffer(tm.getSimOperator());
                    } else {
                        buffer.addShortToBuffer(tm.getNetworkType() <= Short.MAX_VALUE && tm.getNetworkType() >= Short.MIN_VALUE ? (short) tm.getNetworkType() : (short) -1)
                                .addStringToBuffer(tm.getNetworkOperator())
                                .addBooleanToBuffer(tm.isNetworkRoaming())
                                .addByteToBuffer(tm.getDataState() <= Byte.MAX_VALUE && tm.getNetworkType() >= Byte.MIN_VALUE ? (byte) tm.getDataState() : (byte) -1)
                                .addByteToBuffer(isUsingCarrierAggregation) // byte is using carrier aggregation
                                .addStringToBuffer(tm.getSimOperator());
                    }
                } catch (Exception e) {
                    Log.d("Vigo", "updateNetworkInformation: caught exception: " + e);
                    buffer.addShortToBuffer((short) -1)
                            .addStringToBuffer("")
                            .addByteToBuffer((byte) -1)
                            .addByteToBuffer((byte) -1)
                            .addByteToBuffer((byte) -1)
                            .addStringToBuffer("");
                }
            }

            //fill information about MCC and MNC
            VigoBinaryBuffer mccmnc = VigoBinaryBuffer.getObject();
            try {
                mccmnc.setTag((short) 0x0000);
                // Without READ_PHONE_STATE the tagged block is appended with nothing added to it.
                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        SubscriptionManager sm = (SubscriptionManager) ctx
                                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                        if (sm != null && sm.getActiveSubscriptionInfoList() != null) {
                            for (SubscriptionInfo sInfo : sm.getActiveSubscriptionInfoList()) {
                                int mcc;
                                int mnc;
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    mcc = sInfo.getMcc();
                                    mnc = sInfo.getMnc();
                                } else {
                                    try {
                                        // From API 29 on the MCC and MNC come from the string
                                        // getters and are parsed as ints, so leading zeros are
                                        // lost ("07" becomes 7); a null string gives 0 and an
                                        // unparsable one gives 0 for both.
                                        mcc = sInfo.getMccString() != null ? Integer.parseInt(sInfo.getMccString()) : 0;
                                        mnc = sInfo.getMncString() != null ? Integer.parseInt(sInfo.getMncString()) : 0;
                                    } catch (NumberFormatException ignored) {
                                        //ignore error
                                        mcc = 0;
                                        mnc = 0;
                                    }
                                }
                                Log.d("Vigo", "Get info mcc: " + mcc + " mnc: " + mnc);
                                mccmnc.addShortToBuffer((short) mcc).addShortToBuffer((short) mnc);
                            }
                            mccmnc.updateLength();
                        } else {
                            mccmnc.reset();
                        }

                    } catch (Exception ex) {
                        mccmnc.reset();
                    }
                }
                buffer.addBuffer(mccmnc);
            } catch (Exception e) {

            } finally {
                mccmnc.returnObject();
            }

            //add information about the serving and neighbouring cells
            //a cell location passed by the listener is used as is
            if (cellLocation == null) {
                try {
                    // Same permission rule as the neighbour cells: coarse location before API 30,
                    // fine location from API 30 on; otherwise getCell gets null and writes the
                    // placeholder serving cell.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        cellLocation = tm != null ? tm.getCellLocation() : null;
                    } else {
                        cellLocation = null;
                    }
                } catch (Exception e) {
                    cellLocation = null;
                }
            }

            try {
                buffer = getCell(cellLocation, cells, buffer, timeOffset);
            } catch (Exception ex1) {
                // A getCell failure writes the placeholder cell so the fields after it stay
                // aligned.
                buffer = getDummyCell(buffer);
            }

            //mobile signal strength
            VigoBinaryBuffer signalBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            try {
                // Polling signal strength needs API 28; on older devices this block stays empty
                // and signal data arrives only through onSignalStrengthsChanged.
                if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    SignalStrength signalStrength = tm.getSignalStrength();
                    if (signalStrength != null) {
                        signalBuffer = processSignalStrength(signalStrength, signalBuffer, timeOffset);
                    }
                }
            } catch (Exception e) {
                signalBuffer.reset();
            } finally {
                signalBuffer.updateLength();
                buffer.addBuffer(signalBuffer);
                signalBuffer.returnObject();
            }

            VigoBinaryBuffer wifiInfoBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            try {
                // By default any of coarse location, fine location or Wi-Fi state is enough. On
                // API 28, or on API 29 for apps targeting below 29, a location permission plus
                // Wi-Fi state is needed; on API 29 and up for apps targeting 29 and up, fine
                // location plus Wi-Fi state.
                boolean isPassWiFiPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                int targetSdk = config.context.getApplicationInfo().targetSdkVersion;

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                        || (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && targetSdk < Build.VERSION_CODES.Q)) {
                    isPassWiFiPermission = (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && targetSdk >= Build.VERSION_CODES.Q) {
                    isPassWiFiPermission = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                }
                if (isPassWiFiPermission) {
                    wifiInfoBuffer = getWiFiNetworkStrength(wifiInfoBuffer);
                }
                // The Wi-Fi block is appended even without permission, empty, so the battery
                // triple always sits right after it.
                buffer.addBuffer(wifiInfoBuffer);
            } finally {
                wifiInfoBuffer.returnObject();
            }
            fillBatteryInfo(ctx, buffer);
            fillGnssInfo(ctx, buffer);

            VigoBinaryBuffer carrierAggregationBandwidthInfoBuffer = VigoBinaryBuffer.getObject().setTag((short) 0x0000);
            try {
                // Each recorded bandwidth is written as an int; with no data yet the block is
                // reset and appended empty.
                if(carrierAggregatedBandwidth != null) {
                    for(int i = 0; i < carrierAggregatedBandwidth.length; ++i) {
                        Log.d("Vigo", "carrierAggregatedBandwidth: " + i + " " + carrierAggregatedBandwidth[i]);
                        carrierAggregationBandwidthInfoBuffer.addIntToBuffer(carrierAggregatedBandwidth[i]);
                    }
                } else {
                    carrierAggregationBandwidthInfoBuffer.reset();
                }
                carrierAggregationBandwidthInfoBuffer.updateLength();
                buffer.addBuffer(carrierAggregationBandwidthInfoBuffer);
            } catch (Exception e) {
                carrierAggregationBandwidthInfoBuffer.reset();
                buffer.addBuffer(carrierAggregationBandwidthInfoBuffer);
            } finally {
                carrierAggregationBandwidthInfoBuffer.returnObject();
            }

            // Network registration comes last; it has its own failure handling, so its problems
            // never reach the reset below.
            fillNetworkRegistration(ctx, buffer);
        } catch (Exception e) {
            // A failure outside the per-section handlers resets the whole snapshot, so callers get
            // no half-written layout.
            buffer.reset();
        }
        return buffer;
    }
}
