package uz.myid.android.sdk

import android.content.Intent
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

/**
 * Callback that is invoked after the capture of a face image is completed.
 *
 * If the image is successfully captured, it delegates the result processing to [FaceDetectionResultHandler].
 * On error, it sends a result with the error code back to the host activity.
 */
class FaceCaptureCallback(
    val faceDetectionScreen: FaceDetectionScreen
) : ImageCapture.OnImageCapturedCallback() {

    /**
     * Called when an image has been successfully captured by CameraX.
     *
     * Launches a coroutine within the screen's lifecycle scope to process the image
     * using [FaceDetectionResultHandler].
     */
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        // Processing runs in the screen's lifecycle scope and is cancelled when the screen is
        // destroyed. imageProxy goes to the handler, and nothing here closes it.
        faceDetectionScreen.lifecycleScope.launch {
            FaceDetectionResultHandler(faceDetectionScreen, imageProxy).handle()
        }
    }

    /**
     * Called if the image capture process fails.
     *
     * Stores a [MyIdException] with code 103, sets the result code to 103 and finishes the screen.
     */
    override fun onError(exception: ImageCaptureException) {
        faceDetectionScreen.apply {
            // The exception is stored in shared SdkSettings before finishing, so whoever reads
            // result 103 can get its details. A null message becomes an empty string.
            SdkSettings.exception = MyIdException(
                exception.message ?: "",
                103
            )
            // The result code matches the stored exception's code. The empty Intent carries no
            // extras.
            setResult(103, Intent())
            finish()
        }
    }
}
