package vigo.sdk;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** One API event: its binary sections and the API and time measurements gathered while it is open. */
class VigoApiEvent {

    private static final VigoPool<VigoApiEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoApiEvent>() {
        @Override
        public VigoApiEvent newInstance() {
            return new VigoApiEvent();
        }
    });

    /** True while the object sits in the pool, so a second returnObject() does nothing. */
    private final AtomicBoolean inPool = new AtomicBoolean(true);

    public final Map<Pair<Byte, String>, VigoApiMeasurement> apiMeasurements = new HashMap<>();
    public final Map<VigoGenericMeasurementKey, VigoTimeMeasurement> timeMeasurements = new HashMap<>();

    public VigoBinaryBuffer info;
    public VigoBinaryBuffer section;
    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;

    public static VigoApiEvent getObject() {
        VigoApiEvent event = pool.getObject();
        event.inPool.set(false);
        return event;
    }

    /** Gives the measurements back to their pools and forgets the sections (their owners return them). */
    public void reset() {
        for (VigoApiMeasurement m : apiMeasurements.values()) m.returnObject();
        apiMeasurements.clear();
        for (VigoTimeMeasurement m : timeMeasurements.values()) m.returnObject();
        timeMeasurements.clear();
        info = null;
        section = null;
        signalMeasurements = null;
        registeredMeasurements = null;
        inactiveMeasurements = null;
    }

    public void returnObject() {
        if (inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }
}
