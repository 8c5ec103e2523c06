/*
 * Turns each edit of the amount field into an AmountFieldChanged intent on
 * TopUpOneAccountViewModel, so it can be passed wherever a (String) -> Unit text callback is
 * expected.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent

/**
 * Обрабатывает ввод суммы пополнения и отправляет интент в ViewModel.
 */
internal class AmountTextChangedHandler(
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
) : (String) -> Unit {
    /**
     * The raw text is forwarded as is; no parsing or validation happens here.
     */
    override fun invoke(textChanged: String) {
        topUpOneAccountViewModel.onEventDispatcher(
            TopUpOneAccountIntent.AmountFieldChanged(
                amount = textChanged
            )
        )
    }
}
