/*
 * Pools count-and-time pairs: getObject takes one from the shared VigoPool and marks it in use,
 * and returnObject zeroes it and frees it.
 */
package vigo.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoTimeMeasurement {
    private final AtomicBoolean inPool = new AtomicBoolean();
    
    public int cnt, time;

    private static final VigoPool<VigoTimeMeasurement> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoTimeMeasurement>() {
        @Override
        public VigoTimeMeasurement newInstance() {
            return new VigoTimeMeasurement();
        }
    });

    public static VigoTimeMeasurement getObject() {
        VigoTimeMeasurement obj = pool.getObject();
        obj.inPool.set(false);
        
        return obj;
    }

    public void reset() {
        cnt = 0;
        time = 0;
    }

    public void returnObject() {
        // A second return is ignored until getObject hands the object out again.
        if (inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }
}
