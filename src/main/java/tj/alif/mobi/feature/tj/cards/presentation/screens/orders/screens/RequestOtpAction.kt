/*
 * A callback with no parameters that asks the view model for an OTP by calling getOtp on every
 * invocation.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

internal class RequestOtpAction(
    private val viewModel: CardOrderViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getOtp()
    }

}
