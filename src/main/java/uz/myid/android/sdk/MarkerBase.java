/*
 * An abstract base class whose int constructor ignores its argument and delegates to the empty
 * no-argument constructor.
 */
package uz.myid.android.sdk;

public abstract class MarkerBase {
    public MarkerBase(int ignored) {
        this();
    }

    public MarkerBase() {
    }
}
