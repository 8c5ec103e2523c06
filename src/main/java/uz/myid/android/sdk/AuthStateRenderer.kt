package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen

/**
 * Shows the passport entry's state: continuing is enabled only while both fields pass.
 */
internal class AuthStateRenderer(private val screen: AuthScreen) : (AuthState) -> Unit {
    override fun invoke(state: AuthState) {
        screen.btnContinue?.isEnabled = state.enabled
    }
}
