/*
 * Turns each new amount text into an OnAmountChanged intent and passes it, unchanged, to the view
 * model's event dispatcher.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel

class AmountChangedHandler(
    private val viewModel: DepositStatusViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.eventDispatcher(DepositStatusIntent.OnAmountChanged(text))
    }
}
