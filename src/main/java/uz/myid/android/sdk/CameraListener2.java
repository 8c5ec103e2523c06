package uz.myid.android.sdk;

/**
 * Start, error and stop callbacks; this interface imposes no calling order.
 */
public interface CameraListener2 {

    void onStart();

    void onError(String message);

    void onStop();
}
