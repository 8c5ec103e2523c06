/*
 * Clears the amount by dispatching an amount-changed intent with an empty string, the same path
 * that typed input takes.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent

internal class AmountClearHandler(
    private val viewModel: DepositStatusViewModel,
) : () -> Unit {
    override fun invoke() = viewModel
        .eventDispatcher(DepositStatusIntent.OnAmountChanged(""))
}
