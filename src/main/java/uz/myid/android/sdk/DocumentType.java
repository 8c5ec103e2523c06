/*
 * Enumerates three document kinds: identity card, passport and driver licence.
 */
package uz.myid.android.sdk;

public enum DocumentType {
    ID_CARD,
    PASSPORT,
    DRIVER_LICENSE
}
