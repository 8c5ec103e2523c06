/*
 * Marker interface that declares no methods, so implementers take on no obligations.
 */
package uz.myid.android.sdk;

public interface DocumentDetectionHandler {
}
