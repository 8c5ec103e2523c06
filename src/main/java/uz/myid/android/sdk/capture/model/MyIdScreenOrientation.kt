/*
 * This is the orientation the host asks the SDK's screens to keep, set through
 * withScreenOrientation.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdScreenOrientation {
    PORTRAIT, LANDSCAPE, FULL
}
