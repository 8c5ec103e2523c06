/*
 * Decodes a captured frame on the IO dispatcher and routes the result. When a bitmap is produced,
 * the loading view replaces the preview and advice views, and the bitmap goes to
 * RecaptchaVerifyLambda if a face was detected, or else into SdkSettings and a SetBase64Event.
 * When no bitmap is produced, the screen finishes with the decoder's error.
 */
package uz.myid.android.sdk

import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class ProcessCapturedImage(
    private val screen: IdentificationScreen,
    private val imageProxy: ImageProxy
) {
    suspend operator fun invoke() {
        val (bitmap, errorMessage) = withContext(Dispatchers.IO) {
            CapturedImageDecoder(screen, imageProxy)
        }

        if (bitmap != null) {
            ActivityUtils.vibrate(screen)
            hide(screen.contentPreview)
            hide(screen.contentAdvice)
            show(screen.contentLoading)

            if (screen.isFaceDetected) {
                screen.lifecycleScope.launch {
                    RecaptchaVerifyLambda(screen, bitmap)()
                }
            } else {
                SdkSettings.previewBitmap = bitmap

                try {
                    // Removes the file named by SdkSettings.scannedData, ignoring any failure so
                    // the flow continues.
                    screen.deleteFile(SdkSettings.scannedData)
                } catch (e: Throwable) {
                }
                screen.viewModel.onEvent(
                    SetBase64Event(
                        screen,
                        bitmap,
                        screen.sensorStage,
                        null
                    )
                )
            }
        } else {
            screen.finishWithError(errorMessage)
        }
        // The frame is closed on both paths, after decoding.
        imageProxy.close()
    }
}
