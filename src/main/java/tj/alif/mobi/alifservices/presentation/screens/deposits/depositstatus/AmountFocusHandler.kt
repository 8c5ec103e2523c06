/*
 * Forwards every focus callback to the view model as an amount-focused intent, whether focus was
 * gained or lost.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent

internal class AmountFocusHandler(
    private val viewModel: DepositStatusViewModel,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) = viewModel
        .eventDispatcher(DepositStatusIntent.OnAmountFocused)
}
