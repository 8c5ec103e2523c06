/*
 * Starts driver-license document detection from the auth screen through that screen's result
 * launcher.
 */
package uz.myid.android.sdk

import android.content.Intent
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class LaunchDriverLicenseAction(private val screen: AuthScreen) : () -> Unit {

    override fun invoke() {
        val documentType = DocumentType.DRIVER_LICENSE
        // The type is written to the shared SdkSettings before the launch, so it is already stored
        // when the intent goes out.
        SdkSettings.documentType = documentType
        screen.documentDetectionLauncher.launch(Intent(screen, DocumentDetectionScreen::class.java))
    }
}
