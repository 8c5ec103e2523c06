/*
 * Runs a reCAPTCHA LOGIN check on a captured bitmap. On success the bitmap is stored as the
 * preview and sent with the token to the view model; on failure the screen closes with the error
 * message.
 */
package uz.myid.android.sdk

import android.graphics.Bitmap
import com.google.android.recaptcha.RecaptchaAction
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class RecaptchaVerifyLambda(
    private val screen: IdentificationScreen,
    private val bitmap: Bitmap,
) {

    suspend operator fun invoke() {
        val recaptchaClient = screen.recaptchaClient
        // Without a client nothing happens: no event is sent and the screen stays open.
        if (recaptchaClient == null) return
        val execute = recaptchaClient.execute(RecaptchaAction.LOGIN)
        execute.onSuccess {
            SdkSettings.previewBitmap = bitmap
            try {
                // Any error while deleting the scanned-data file is ignored, so it cannot stop the
                // event below.
                screen.deleteFile(SdkSettings.scannedData)
            } catch (_: Throwable) {
            }
            screen.viewModel.onEvent(
                SetBase64Event(
                    screen,
                    bitmap,
                    screen.sensorStage,
                    it,
                )
            )
        }
        execute.onFailure {
            screen.finishWithError(it.message)
        }
    }
}
