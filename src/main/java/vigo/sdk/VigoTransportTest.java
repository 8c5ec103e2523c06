package vigo.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.SystemClock;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Transport tests: the time to open a TCP connection (port 443) to the service host and to the
 * config's reference hosts, recorded through Vigo.addTransportMeasurement. The category is the
 * TestingPoint id of the target; a failed connection is recorded with time 0.
 */
public class VigoTransportTest {

    public enum TestType {
        PLAYBACK_TEST,
        API_TEST
    }

    private static final int PORT = 443;
    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final Pattern HOSTNAME = Pattern.compile(
            "^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*$");
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** Runs the DNS lookups and host tests off the caller's thread. */
    static final ExecutorService transportExecutor = Executors.newSingleThreadExecutor();

    /** A host name or IPv4 literal of valid form. */
    public static boolean isValidHostname(String host) {
        return host != null && (HOSTNAME.matcher(host).matches() || IPV4.matcher(host).matches());
    }

    public static boolean isValidIP(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    /** The DNS servers of the active network, as IP literals; none without one. */
    static String[] getServers(Context context) {
        List<String> servers = new ArrayList<>();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            LinkProperties lp = network == null ? null : cm.getLinkProperties(network);
            if (lp != null) {
                for (InetAddress dns : lp.getDnsServers()) servers.add(dns.getHostAddress());
            }
        }
        return servers.toArray(new String[0]);
    }

    /** Milliseconds to connect to host, or -1 when no connection was made. */
    private static int connectTime(String host) {
        long start = SystemClock.elapsedRealtime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, PORT), CONNECT_TIMEOUT_MS);
            return (int) (SystemClock.elapsedRealtime() - start);
        } catch (Exception e) {
            return -1;
        }
    }

    private static void measure(TestType testType, VigoDnsResolver.TestingPoint point, String host) {
        if (config.vigo == null || !isValidHostname(host)) return;
        int rtt = connectTime(host);
        config.vigo.addTransportMeasurement(testType, (byte) point.id, Math.max(rtt, 0), host);
    }

    /** One pass over the targets the latest config names; the caller holds VigoTransportTestConfig.lock. */
    static void runPbTransportTest(String svcId, Context context, TestType testType) {
        VigoTransportTestConfig testConfig = VigoTransportTestConfig.latest;
        if (testConfig == null) return;
        if (svcId != null && (testConfig.test & VigoDnsResolver.TestingPoint.HOST.id) != 0) {
            measure(testType, VigoDnsResolver.TestingPoint.HOST, svcId);
        }
        if ((testConfig.test & VigoDnsResolver.TestingPoint.REFERENCE.id) != 0) {
            for (String host : testConfig.referenceHostList) {
                measure(testType, VigoDnsResolver.TestingPoint.REFERENCE, host);
            }
        }
    }

    /** Tests one API host on the transport executor. */
    static void runHostTransportTest(final String host) {
        transportExecutor.submit(new Runnable() {
            @Override
            public void run() {
                measure(TestType.API_TEST, VigoDnsResolver.TestingPoint.HOST, host);
            }
        });
    }
}
