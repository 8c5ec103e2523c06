/*
 * A final class whose single static method, run, returns without doing anything.
 */
package uz.myid.android.sdk;

public final class VioletStub {
    public static void run() {
    }
}
