/*
 * Resets the amount by dispatching OnAmountChanged with an empty string. This is the same intent
 * that AmountChangedHandler sends for typed text.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel

class AmountResetAction(
    private val viewModel: DepositStatusViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(DepositStatusIntent.OnAmountChanged(""))
    }
}
