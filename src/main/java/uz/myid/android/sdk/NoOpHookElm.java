/*
 * Provides a static run method whose body is empty, with no effect.
 */
package uz.myid.android.sdk;

public final class NoOpHookElm {
    public static void run() {}
}
