/*
 * A text-change callback that stores each new PIN input string in the view model's pinCode state,
 * replacing the earlier value.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardOrderViewModel

private class PinCodeChangeAction(
    private val viewModel: CardOrderViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.pinCode.value = it
    }

}
