/*
 * Offers one static method that returns at once and does nothing.
 */
package uz.myid.android.sdk;

public final class NoOpHook {

    public static void noOp() {
    }
}
