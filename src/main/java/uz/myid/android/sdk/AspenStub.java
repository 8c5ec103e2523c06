/*
 * Declares an empty final class with only the implicit default constructor.
 */
package uz.myid.android.sdk;

public final class AspenStub {
}
