/*
 * MyIdClient.createIntent opens FaceDetectionScreen for FACE and AuthScreen for anything else.
 */
package uz.myid.android.sdk.capture.model

enum class MyIdEntryType {
    AUTH, FACE
}
