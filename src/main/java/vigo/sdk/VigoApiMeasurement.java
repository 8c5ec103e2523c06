/*
 * Measurements are borrowed with getObject and given back with returnObject, which zeroes every
 * counter before the object rejoins the shared pool.
 */
package vigo.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/** The API requests of one category and host in one event: counts and summed times and sizes. */
public class VigoApiMeasurement {

    private static final VigoPool<VigoApiMeasurement> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoApiMeasurement>() {
        @Override
        public VigoApiMeasurement newInstance() {
            return new VigoApiMeasurement();
        }
    });

    private final AtomicBoolean inPool = new AtomicBoolean(true);

    public int avgSuccessMeasurementCount;
    public int avgErrorMeasurementCount;
    public int failedApiMeasurementCounter;
    public int sumSuccessApiRequestRtt;
    public int sumSuccessApiRequestPt;
    public long sumSuccessApiContentLength;
    public int sumErrorApiRequestRtt;
    public int sumErrorApiRequestPt;

    /**
     * Clears the pooled flag so the borrowed object can be returned once.
     */
    public static VigoApiMeasurement getObject() {
        VigoApiMeasurement obj = pool.getObject();
        obj.inPool.set(false);
        return obj;
    }

    public void reset() {
        avgSuccessMeasurementCount = 0;
        avgErrorMeasurementCount = 0;
        failedApiMeasurementCounter = 0;
        sumSuccessApiRequestRtt = 0;
        sumSuccessApiRequestPt = 0;
        sumSuccessApiContentLength = 0;
        sumErrorApiRequestRtt = 0;
        sumErrorApiRequestPt = 0;
    }

    public void returnObject() {
        // compareAndSet lets only the first of repeated or concurrent returns reset and free the
        // object, so a second return does not add it to the pool again.
        if (inPool.compareAndSet(false, true)) {
            reset();
            pool.setFree(this);
        }
    }
}
