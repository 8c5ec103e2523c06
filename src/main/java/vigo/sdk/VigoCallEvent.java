/*
 * Reusable holder for the binary buffers of one call report, taken from and given back to a shared
 * pool.
 */
package vigo.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

class VigoCallEvent {
    private static final VigoPool<VigoCallEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoCallEvent>() {
            @Override
            public VigoCallEvent newInstance() {
                return new VigoCallEvent();
            }
    });

    public VigoBinaryBuffer inactiveMeasurements;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer section;
    public VigoBinaryBuffer info;

    /**
     * True while the object sits in the pool: new objects start true, getObject clears it, and
     * compareAndSet lets only the first of repeated returns put it back.
     */
    private final AtomicBoolean inPool = new AtomicBoolean();

    public VigoCallEvent() {
        this.inPool.set(true);
    }

    public static VigoCallEvent getObject() {
        VigoCallEvent callEvent = pool.getObject();
        callEvent.inPool.set(false);
        return callEvent;
    }

    // Method called to return object back to the pool
    public void returnObject() {
        if (this.inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }

    public void reset() {
    }
}
