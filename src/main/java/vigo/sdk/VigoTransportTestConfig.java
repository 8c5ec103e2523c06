package vigo.sdk;

import java.util.Collections;
import java.util.List;

/**
 * The transport test the server asks for: test is a bit set of VigoDnsResolver.TestingPoint ids
 * (0: no test), timeout the pause between two ping passes (ms), and the reference hosts and DNS
 * servers to test against.
 */
class VigoTransportTestConfig {
    /** Guards latest and the test passes that read it. */
    static final Object lock = new Object();
    static volatile VigoTransportTestConfig latest = null;

    final int test;
    final long timeout;
    final List<String> referenceHostList;
    final List<String> referenceDnsList;

    VigoTransportTestConfig(int test, long timeout, List<String> referenceHostList, List<String> referenceDnsList) {
        this.test = test;
        this.timeout = timeout;
        this.referenceHostList = Collections.unmodifiableList(referenceHostList);
        this.referenceDnsList = Collections.unmodifiableList(referenceDnsList);
    }
}
