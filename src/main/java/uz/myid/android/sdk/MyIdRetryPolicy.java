/*
 * Declares an empty final class with no fields, methods or state.
 */
package uz.myid.android.sdk;

public final class MyIdRetryPolicy {
}
