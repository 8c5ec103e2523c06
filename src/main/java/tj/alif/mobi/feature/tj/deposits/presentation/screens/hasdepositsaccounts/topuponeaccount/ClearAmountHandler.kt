/*
 * Empties the amount field by sending AmountFieldChanged with an empty string, the same intent
 * path that typed text takes, as a no-argument callback.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent

/**
 * Очищает поле суммы ввода.
 */
internal class ClearAmountHandler(
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
) : () -> Unit {

    override fun invoke() {
        // Clearing is handled exactly like typing an empty value.
        topUpOneAccountViewModel.onEventDispatcher(
            TopUpOneAccountIntent.AmountFieldChanged(
                amount = ""
            )
        )
    }
}
