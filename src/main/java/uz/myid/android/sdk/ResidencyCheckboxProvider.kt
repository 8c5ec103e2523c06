/*
 * Looks up the residency checkbox on the auth screen each time it is called.
 */
package uz.myid.android.sdk

import android.widget.CheckBox
import uz.myid.android.sdk.presentation.auth.AuthScreen

internal class ResidencyCheckboxProvider(private val screen: AuthScreen) : () -> CheckBox {
    override fun invoke(): CheckBox = screen.findViewById(R.id.residencyCheckbox)
}
