/*
 * Abstract base whose int constructor ignores its argument and simply chains to this().
 */
package uz.myid.android.sdk;

public abstract class AuthEvent {
    public AuthEvent() {
    }

    public AuthEvent(int i) {
        this();
    }
}
