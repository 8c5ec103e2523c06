package uz.myid.android.sdk;

/**
 * Start, error and stop callbacks; this interface imposes no calling order.
 */
public interface FaceCameraListener {

    default void onStart() { }

    default void onError(String message) { }

    default void onStop() { }

    /** The face fills the frame: take the photo. */
    void capturePhoto();

    /** What the person should do now. */
    void showMessage(String message);

    /** The face left the frame. */
    void hideCheckImage();
}
