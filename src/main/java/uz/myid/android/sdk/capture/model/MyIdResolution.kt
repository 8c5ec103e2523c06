/*
 * This is the capture resolution the host asks for, set through MyIdConfig.Builder.withResolution.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdResolution {
    RESOLUTION_480, RESOLUTION_720
}
