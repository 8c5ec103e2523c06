/*
 * Looks up the passport InputView on an AuthScreen by id on every call, rather than caching the
 * view.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.ui.component.InputView

internal class PassportInputProvider(
    private val screen: AuthScreen
) : () -> InputView {
    override fun invoke(): InputView {
        return screen.findViewById(R.id.inputPassport)
    }
}
