/*
 * Copies the passport data and date of birth from the auth screen's current view-model state into
 * SdkSettings, then starts IdentificationScreen through the screen's identificationLauncher. The
 * values are stored before the launch.
 */
package uz.myid.android.sdk

import android.content.Intent
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.identification.IdentificationScreen

internal class AuthNavigationAction(private val screen: AuthScreen) : () -> Unit {
    override fun invoke() {
        SdkSettings.passportData = screen.viewModel.state.value.passportData
        SdkSettings.dateOfBirth = screen.viewModel.state.value.dateOfBirth
        val intent = Intent(screen, IdentificationScreen::class.java)
        screen.identificationLauncher.launch(intent)
    }
}
