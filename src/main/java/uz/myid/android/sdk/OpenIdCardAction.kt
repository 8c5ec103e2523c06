/*
 * Switches the shared SDK settings to the ID card document type, then opens document detection
 * through the auth screen's launcher.
 */
package uz.myid.android.sdk

import android.content.Intent
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class OpenIdCardAction(private val screen: AuthScreen) : () -> Unit {
    override fun invoke() {
        // This is set before the launch, so the setting is already in place when the detection
        // screen starts.
        SdkSettings.documentType = DocumentType.ID_CARD
        val intent = Intent(screen, DocumentDetectionScreen::class.java)
        screen.documentDetectionLauncher.launch(intent)
    }
}
