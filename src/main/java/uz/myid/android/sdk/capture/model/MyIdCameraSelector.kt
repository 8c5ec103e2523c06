/*
 * This is the camera the host asks for. DocumentDetectionScreen always uses the back camera.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdCameraSelector {
    FRONT, BACK
}
