/*
 * Exposes a static run method that does no work at all.
 */
package uz.myid.android.sdk;

public final class NoOpHookAsh {
    public static void run() {}
}
