/*
 * Forwards each string from a text-input callback to the deposit status view model as an
 * amount-changed intent.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent

internal class AmountChangedHandler(
    private val viewModel: DepositStatusViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) = viewModel
        .eventDispatcher(
            DepositStatusIntent.OnAmountChanged(it),
        )
}
