/*
 * Reacts to the camera permission result for FaceDetectionScreen. On grant, it configures the
 * screen's shared CameraController, then starts the camera and attaches the controller to the
 * preview view. The controller setup covers lifecycle binding, the camera selector, 4:3 preview
 * and analysis sizes, a capture size taken from SdkSettings and quality-first capture. On denial,
 * it finishes the screen with result code 102 and an empty Intent.
 */
package uz.myid.android.sdk

import android.content.Intent
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

class CameraPermissionHandler(private val screen: FaceDetectionScreen) : (Boolean) -> Unit {
    override operator fun invoke(isGranted: Boolean) {
        if (isGranted) {
            screen.cameraController.value.apply {
                // Binding to the screen makes the camera follow the screen's lifecycle.
                bindToLifecycle(screen)
                cameraSelector = screen.cameraSelector.value
                previewTargetSize = CameraController.OutputSize(AspectRatio.RATIO_4_3)
                imageAnalysisTargetSize = CameraController.OutputSize(AspectRatio.RATIO_4_3)
                imageCaptureTargetSize = CameraController.OutputSize(SdkSettings.getPreviewSize(screen))
                imageCaptureMode = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                // Only image analysis and image capture are enabled, so no video use case is
                // active.
                setEnabledUseCases(CameraController.IMAGE_ANALYSIS or CameraController.IMAGE_CAPTURE)
            }
            screen.startCamera()
            // The controller reaches the preview only after it is configured and startCamera has
            // run.
            screen.previewView.value.controller = screen.cameraController.value
        } else {
            // Permission denied: close the screen with result code 102
            screen.setResult(102, Intent())
            screen.finish()
        }
    }
}
