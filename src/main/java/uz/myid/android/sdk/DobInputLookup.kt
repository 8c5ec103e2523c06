/*
 * Each call looks up the InputView with id inputDob on the given AuthScreen and returns it.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.ui.component.InputView

internal class DobInputLookup(private val screen: AuthScreen): Function0<InputView> {
    override fun invoke(): InputView {
        return screen.findViewById(R.id.inputDob)
    }
}
