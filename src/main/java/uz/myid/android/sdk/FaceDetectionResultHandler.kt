/*
 * Runs face detection on a camera frame off the main thread and ends the face screen with the
 * outcome. When a face is found, it stores the bitmap as the preview, resets the result, deletes
 * the scanned data file and finishes with RESULT_SUCCESS. Otherwise it records a MyIdException
 * with code 103 and finishes with 103. The frame is closed in every case.
 */
package uz.myid.android.sdk

import android.content.Intent
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uz.myid.android.sdk.capture.MyIdClient
import uz.myid.android.sdk.capture.MyIdException
import uz.myid.android.sdk.capture.MyIdResult
import uz.myid.android.sdk.presentation.identification.FaceDetectionScreen

internal class FaceDetectionResultHandler(
    private val screen: FaceDetectionScreen,
    private val imageProxy: ImageProxy,
) {
    suspend fun handle() {
        try {
        val (bitmap, error) =
            withContext(Dispatchers.IO) {
                // detectFace returns a bitmap and an error text as a pair, and the work runs on
                // Dispatchers.IO.
                imageProxy.detectFace(screen)
            }
        if (bitmap != null) {
            screen.run {
                setMaxBrightness()
                SdkSettings.clientId
                // Success resets the result to an empty score before finishing with RESULT_SUCCESS.
                SdkSettings.result = MyIdResult("", 0.0)
                SdkSettings.previewBitmap = bitmap
                // A failed delete is swallowed so the success result is still delivered.
                try {
                    deleteFile(SdkSettings.scannedData)
                } catch (e: Throwable) {
                }
                setResult(MyIdClient.RESULT_SUCCESS, Intent())
                finish()
            }
        } else {
            screen.run {
                SdkSettings.clientId
                // A null error text becomes an empty message.
                SdkSettings.exception = MyIdException(error ?: "", 103)
                setResult(103, Intent())
                finish()
            }
        }
        } finally {
            // Closing in finally releases the frame even when detection throws, so CameraX can
            // deliver further frames.
            imageProxy.close()
        }
    }
}
