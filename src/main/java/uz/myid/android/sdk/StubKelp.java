/*
 * Final class with no declared members beyond its implicit constructor.
 */
package uz.myid.android.sdk;

public final class StubKelp {
}
