/*
 * This is the face frame's outline the host picks, through MyIdConfig.Builder.withCameraShape.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdCameraShape {
    CIRCLE, ELLIPSE
}
