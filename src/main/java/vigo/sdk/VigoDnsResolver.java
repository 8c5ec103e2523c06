/*
 * Builds a single-question DNS query (type A, class IN) for a host name and sends it over UDP to a
 * given DNS server on a background executor. It then records the outcome as a transport
 * measurement. resolveDNS validates both names, and its task assembles the header, the encoded
 * name and the trailer, then stamps a random transaction id. It waits up to two seconds for one
 * reply and maps the reply, the testing point and the reference flag to a one-byte code for
 * addDnsMeasurement.
 */
package vigo.sdk;

import android.os.SystemClock;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import vigo.sdk.stun.Utility;
import vigo.sdk.stun.UtilityException;

public class VigoDnsResolver {

    /**
     * Fixed 12-byte query header; it is copied into each request and the transaction id is written
     * into the copy, so this shared array keeps zeros there.
     */
    private static final byte[] REQUEST_BEGINNING = {
            0, 0, // Transaction ID - to be filled
            1, 0, // 0x0100 standard query
            0, 1, // Questions
            0, 0, // Answer RRs
            0, 0, // Authority RRs
            0, 0  // Additional RRs
    };
    /**
     * Trailer after the labels: the zero-length label that ends the name, then two-byte question
     * type and class.
     */
    private static final byte[] REQUEST_ENDING = {
            0,    // end of name
            0, 1, // Type A
            0, 1  // Class IN
    };
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Records nothing when config.vigo is null; the host goes in as UTF-8 bytes, or as an empty
     * array if that encoding were unavailable.
     */
    private static void addDnsMeasurement(byte dnsCode, VigoTransportTest.TestType testType,
                                          int elapsed, String dns, String host) {
        if (config.vigo == null) return;
        Log.d("VigoDnsResolver", "adding host to extensions: " + host);
        byte[] url;
        try {
            url = host.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            url = new byte[0];
        }
        // adds record
        config.vigo.addTransportMeasurement(testType, dnsCode, elapsed, dns, url);
    }

    /**
     * Allocates an array of length a.length + b.length and copies a, then b, into it, e.g. {1,2}
     * and {3} give {1,2,3}; a null argument throws.
     */
    public static byte[] concatenateByteArrays(byte[] a, byte[] b) {
        int aLen = a.length;
        int bLen = b.length;
        @SuppressWarnings("unchecked")
        byte[] c = (byte[]) Array.newInstance(a.getClass().getComponentType(), aLen + bLen);
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * Compares only the first two bytes, the transaction id field, so both arrays need at least
     * two bytes.
     */
    private static boolean equalTransactionId(byte[] a, byte[] b) {
        return (a[0] == b[0] && a[1] == b[1]);
    }

    /**
     * Picks an id in 0..65535 and writes its two-byte form over the first two bytes of request,
     * which must already hold the header.
     */
    private static void generateDnsTransactionId(byte[] request) throws UtilityException {
        int id = (int) (Math.random() * (1 << 16));
        byte[] bytes = Utility.integerToTwoBytes(id);
        System.arraycopy(bytes, 0, request, 0, 2);
    }

    private static byte[] hostnameToByteArray(final String hostName) {
        String[] hostParts = hostName.split("\\.");
        byte[] bytes = new byte[0];
        for (String part : hostParts) {
            byte[] length = new byte[1];
            length[0] = (byte) part.length();
            bytes = concatenateByteArrays(bytes, concatenateByteArrays(length, part.getBytes()));
        }
        return bytes;
    }

    public enum TestingPoint {
        DNS(4), HOST(2), REFERENCE(1), REFERENCE_DNS(8);
        public final int id;

        TestingPoint(final int id) {
            this.id = id;
        }
    }

    public static void resolveDNS(final VigoTransportTest.TestType testType,
                                  final TestingPoint testingPoint,
                                  final String hostname, final String dns) {
        resolveDNS(testType, testingPoint, hostname, dns, false);
    }

    /**
     * Returns at once, recording nothing, when either name fails isValidHostname or the host is an
     * IP address; otherwise the query runs on transportExecutor and this method does not wait for
     * it.
     */
    public static void resolveDNS(final VigoTransportTest.TestType testType,
                                  final TestingPoint testingPoint,
                                  final String hostname, final String dns, boolean isReferenceDNS) {
        Log.d("VigoDnsResolver", "ResolveDNS procedure for:" + hostname + " via " + dns);
        if (!VigoTransportTest.isValidHostname(hostname) || !VigoTransportTest.isValidHostname(dns) || VigoTransportTest.isValidIP(hostname)) {
            Log.d("VigoDnsResolver", String.format("Invalid hostname: %s or dns: %s", hostname, dns));
            return;
        }
        VigoTransportTest.transportExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Elapsed time counts from the start of the task, so it includes building the
                // request and resolving the server address as well as the round trip.
                long t0 = SystemClock.elapsedRealtime();
                final int port = 53;
                final int timeout = 2000;
                final int bufferSize = 1 << 10;
                byte[] request = concatenateByteArrays(concatenateByteArrays(REQUEST_BEGINNING,
                        hostnameToByteArray(hostname)), REQUEST_ENDING);
                Log.d("VigoDnsResolver", "DNS resolving for: " + hostname + " (DNS server: " + dns + ")");
                int finalDnsAnswer = 119;
                DatagramSocket socket = null;
                try {
                    generateDnsTransactionId(request);
                    DatagramPacket packet = new DatagramPacket(request,
                            request.length, InetAddress.getByName(dns), port);
                    // Replies longer than 1024 bytes are cut to the buffer; getData returns the
                    // whole buffer.
                    byte[] buffer = new byte[bufferSize];
                    DatagramPacket udpPacketAnswer = new DatagramPacket(buffer, buffer.length);
                    socket = new DatagramSocket();
                    socket.send(packet);
                    // The timeout must be in place before receive; when it expires, the
                    // SocketTimeoutException goes to the catch below.
                    socket.setSoTimeout(timeout);
                    socket.receive(udpPacketAnswer);
                    byte[] udpAnswer = udpPacketAnswer.getData();
                    if (!equalTransactionId(request, udpAnswer))
                        throw new IOException("Different transaction ids");
                    // Byte 7 lies in the Answer RRs field of the header laid out in
                    // REQUEST_BEGINNING. Zero picks the first set of codes and any other value the
                    // second; in both, the DNS and REFERENCE_DNS points keep 119.
                    byte rcode = udpAnswer[7];
                    int elapsed = (int) (SystemClock.elapsedRealtime() - t0);
                    if (rcode == 0) {
                        finalDnsAnswer = 119;
                        Log.d("VigoDnsResolver", "DNS failed: " + testingPoint + " " + elapsed + " " + hostname + " " + testType + " (DNS server: " + dns + ")");
                        switch(testingPoint) {
                            case HOST: finalDnsAnswer = isReferenceDNS ? 120 : 124; break;
                            case REFERENCE: finalDnsAnswer = isReferenceDNS ? 122 : 126; break;
                        }
                    } else {
                        finalDnsAnswer = 119;
                        Log.d("VigoDnsResolver", "DNS success: " + testingPoint + " " + elapsed + " " + hostname + " " + testType + " (DNS server: " + dns + ")");
                        switch(testingPoint) {
                            case HOST: finalDnsAnswer = isReferenceDNS ? 121 : 125; break;
                            case REFERENCE: finalDnsAnswer = isReferenceDNS ? 123 : 127; break;
                        }
                    }
                    addDnsMeasurement((byte)finalDnsAnswer, testType, elapsed, dns, hostname);
                } catch (Exception e) {
                    Log.d("VigoDnsResolver", "DNS Resolve error: " + e.getMessage());
                    // Failures, including timeouts, a mismatched id and unresolvable server names,
                    // are still recorded: code 118 for a reference server, otherwise 119, with
                    // elapsed 0.
                    addDnsMeasurement(isReferenceDNS ? (byte) 118 : (byte) 119, testType, 0, dns, hostname);
                } finally {
                    if (socket != null) socket.close();
                }
            }
        });
    }
}
