package uz.myid.android.sdk

import com.google.android.recaptcha.Recaptcha
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

/**
 * When the settings ask for it (frc), the screen gets its reCAPTCHA client (under the client's id as the
 * key) before the photo is taken; RecaptchaVerifyLambda then sends its token with the photo. A client
 * that can't be had ends the screen with the error.
 */
@Suppress("FunctionName")
internal suspend fun RecaptchaInitializer(screen: IdentificationScreen) {
    Recaptcha.getClient(screen.application, SdkSettings.clientId)
        .onSuccess { screen.recaptchaClient = it }
        .onFailure { screen.finishWithError(it.message ?: "") }
}
