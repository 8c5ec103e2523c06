/*
 * A final MarkerBase subclass with a shared INSTANCE whose constructor passes an ignored 0 to the
 * parent.
 */
package uz.myid.android.sdk;

public final class SecondaryMarker extends MarkerBase {
    public static final SecondaryMarker INSTANCE = new SecondaryMarker();

    public SecondaryMarker() {
        super(0);
    }
}
