/*
 * Maps the SDK-wide camera selector setting to CameraX's default front or back camera, reading the
 * setting on every call so a change applies to the next camera bind.
 */
package uz.myid.android.sdk

import androidx.camera.core.CameraSelector
import uz.myid.android.sdk.capture.model.MyIdCameraSelector

object CameraSelectorProvider : () -> CameraSelector {
    override operator fun invoke(): CameraSelector =
        when (SdkSettings.cameraSelector) {
            MyIdCameraSelector.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
            MyIdCameraSelector.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
        }
}
