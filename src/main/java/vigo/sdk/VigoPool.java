package vigo.sdk;

import java.util.ArrayDeque;

/**
 * A pool of reusable objects: getObject hands out a free one, or a new one from the factory, and
 * setFree takes one back. At most MAX_FREE objects are kept; the rest are left to the GC.
 */
class VigoPool<T> {

    interface ObjectFactory<T> {
        T newInstance();
    }

    private static final int MAX_FREE = 64;

    private final ObjectFactory<T> factory;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    VigoPool(ObjectFactory<T> factory) {
        this.factory = factory;
    }

    synchronized T getObject() {
        T obj = free.pollFirst();
        return obj != null ? obj : factory.newInstance();
    }

    synchronized void setFree(T obj) {
        if (obj != null && free.size() < MAX_FREE) free.addLast(obj);
    }
}
