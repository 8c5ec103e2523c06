/*
 * Clears the entered PIN and then asks the view model for a new OTP.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

private class ResetPinAndRequestOtpAction(
    private val viewModel: CardOrderViewModel
): () -> Unit {
    override fun invoke() {
        // The PIN is cleared first so the new code is typed into an empty field.
        viewModel.pinCode.value = ""
        viewModel.getOtp()
    }
}
