/*
 * Dispatches OnAmountFocused on every focus change. The isFocus flag is not read, so losing focus
 * sends the same intent as gaining it.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel

class AmountFocusHandler(
    private val viewModel: DepositStatusViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isFocus: Boolean) {
        viewModel.eventDispatcher(DepositStatusIntent.OnAmountFocused)
    }
}
