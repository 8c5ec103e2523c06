/*
 * Playback events are recycled through a shared VigoPool: getObject takes one from the pool and
 * marks it as out of the pool, while each new instance starts marked as in the pool.
 */
package vigo.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class VigoPlaybackEvent {

    private static final VigoPool<VigoPlaybackEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoPlaybackEvent>() {
        @Override
        public VigoPlaybackEvent newInstance() {
            return new VigoPlaybackEvent();
        }
    });

    /**
     * Set by the constructor and cleared by getObject; tells whether the event currently belongs
     * to the pool.
     */
    private final AtomicBoolean inPool = new AtomicBoolean();

    public final Map<VigoGenericMeasurementKey, VigoTimeMeasurement> transportMeasurements = new HashMap<>();

    public VigoBinaryBuffer info;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;
    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer section;

    public VigoPlaybackEvent() {
        inPool.set(true);
    }

    public static VigoPlaybackEvent getObject() {
        final VigoPlaybackEvent event = pool.getObject();
        event.inPool.set(false);
        return event;
    }
}
