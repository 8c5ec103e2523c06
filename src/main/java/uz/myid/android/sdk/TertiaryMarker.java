/*
 * A final MarkerBase subclass with a shared INSTANCE whose constructor passes an ignored 0 to the
 * parent.
 */
package uz.myid.android.sdk;

public final class TertiaryMarker extends MarkerBase {
    public static final TertiaryMarker INSTANCE = new TertiaryMarker();

    public TertiaryMarker() {
        super(0);
    }
}
