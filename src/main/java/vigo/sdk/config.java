package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import vigo.sdk.content.ServiceToContentTypeBinding;

/** The SDK's process-wide state, shared by every session. */
class config {
    private config() {}

    /** Set once anything in the SDK fails hard; every public entry then returns at once. */
    static volatile boolean fatalError = false;
    static volatile boolean DEBUG = false;

    /** Whether sessions fetch their service's feedback config at init. */
    static boolean addStars = true;
    /** Whether the CDN balancer config is polled while the app is in the foreground. */
    static boolean addBalancer = false;
    /** The gaming transport mode; "video_m" runs gaming sessions on a Looper thread. */
    static String GAMING_T = "";

    static final int CUSTOM_FIELDS_NUMBER = 10;
    static final int CUSTOM_FIELDS_MAX_SYMBOLS = 64;

    static volatile Context context;
    static volatile Storage storage;
    static volatile Vigo vigo;
    /** The config (client) id given to VigoBootstrapBuilder. */
    static volatile String cid = "";
    /** The app's uid, for its traffic counters. */
    static volatile int uid;
    static volatile LocaleType lang;

    /** Every session by id. */
    static final SparseArray<VigoSession> bootstraps = new SparseArray<>();
    static volatile VigoSenderManager senderManager;
    static volatile ServiceToContentTypeBinding svcidContentTypes;
    static final VigoLifecycleObserver observer = new VigoLifecycleObserver();
    static final ActiveSessionController activeSessionController = new ActiveSessionController();

    static volatile AsyncTask<Void, Void, Void> cdnUpdater;
    static volatile AsyncTask<Void, Void, Void> updateInfo;
    static volatile AsyncTask<Void, Void, Void> transportTestSender;
    static volatile AsyncTask<Void, Void, Void> transportTestUpdater;

    /** Counts the sessions collecting data; signal samples are taken only while one is. */
    static final class ActiveSessionController {
        private final AtomicInteger active = new AtomicInteger();

        void inc() {
            active.incrementAndGet();
        }

        void dec() {
            active.updateAndGet(n -> n > 0 ? n - 1 : 0);
        }

        boolean isActive() {
            return active.get() > 0;
        }
    }
}
