/*
 * Handles the camera permission result for IdentificationScreen. If permission is granted, it
 * binds and configures the screen's camera controller, starts face analysis and attaches the
 * controller to the preview. Otherwise it finishes the screen with result code 102 and an empty
 * Intent.
 */
package uz.myid.android.sdk

import android.content.Intent
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class IdentificationCameraBinder(private val screen: IdentificationScreen): (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            with(screen.cameraController) {
                bindToLifecycle(screen)
                cameraSelector = screen.cameraSelector
                previewTargetSize = CameraController.OutputSize(AspectRatio.RATIO_4_3)
                imageAnalysisTargetSize = CameraController.OutputSize(AspectRatio.RATIO_4_3)
                // Preview and analysis use a 4:3 ratio, while the capture size comes from
                // SdkSettings for this screen.
                imageCaptureTargetSize = CameraController.OutputSize(SdkSettings.getPreviewSize(screen))
                imageCaptureMode = ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                setEnabledUseCases(CameraController.IMAGE_CAPTURE or CameraController.IMAGE_ANALYSIS)
            }
            screen.startFaceAnalysis()
            // The preview gets the controller only after the use cases are enabled and analysis
            // has started.
            screen.previewView.controller = screen.cameraController
        } else {
            screen.setResult(102, Intent())
            screen.finish()
        }
    }
}
