/*
 * Abstract base; the int constructor discards its argument and delegates to the no-argument
 * constructor.
 */
package uz.myid.android.sdk;

public abstract class BaseVariant {

    public BaseVariant() {
    }

    public BaseVariant(int i) {
        this();
    }
}
