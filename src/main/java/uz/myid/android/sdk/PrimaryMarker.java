/*
 * A final MarkerBase subclass with a shared INSTANCE whose constructor passes an ignored 0 to the
 * parent.
 */
package uz.myid.android.sdk;

public final class PrimaryMarker extends MarkerBase {
    public static final PrimaryMarker INSTANCE = new PrimaryMarker();

    public PrimaryMarker() {
        super(0);
    }
}
