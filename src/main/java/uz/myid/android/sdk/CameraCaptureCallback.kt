/*
 * Connects CameraX still capture to the identification screen: a captured frame goes to
 * ProcessCapturedImage in a coroutine, and a capture error closes the screen with the exception's
 * message, which may be null.
 */
package uz.myid.android.sdk

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class CameraCaptureCallback(private val screen: IdentificationScreen) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // lifecycleScope cancels the processing if the screen is destroyed first.
        screen.lifecycleScope.launch { ProcessCapturedImage(screen, imageProxy)() }
    }

    override fun onError(e: ImageCaptureException) {
        screen.finishWithError(e.message)
    }
}
