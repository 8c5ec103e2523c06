/*
 * An empty final class that declares no members at all.
 */
package uz.myid.android.sdk;

public final class MyIdQrDecoder {
}
