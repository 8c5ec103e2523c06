/*
 * This is the captured image's format, PNG or JPG, set through MyIdConfig.Builder.withImageFormat.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdImageFormat {
    PNG, JPG
}
