/*
 * Final class whose only method, noOp, takes nothing and does nothing.
 */
package uz.myid.android.sdk;

public final class MyIdSessionHelper {
    public static void noOp() {
    }
}
