/*
 * Static method with an empty body; calling it has no effect.
 */
package uz.myid.android.sdk;

public final class NoOpMeridian {
    public static void noOp() {
    }
}
