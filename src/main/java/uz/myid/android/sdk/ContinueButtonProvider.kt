/*
 * Each call finds btnContinue on the AuthScreen as a ButtonView and gives null when it is missing.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.ui.component.ButtonView

internal class ContinueButtonProvider(private val screen: AuthScreen) : () -> ButtonView? {
    override operator fun invoke(): ButtonView? {
        return screen.findViewById(R.id.btnContinue)
    }
}
