/*
 * Looks up the advice view with id contentAdvice on the identification screen each time it is
 * invoked.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.identification.IdentificationScreen
import uz.myid.android.sdk.ui.component.AdviceView

internal class AdviceViewProvider(private val screen: IdentificationScreen) : () -> AdviceView {
    override fun invoke(): AdviceView = screen.findViewById(R.id.contentAdvice)
}
