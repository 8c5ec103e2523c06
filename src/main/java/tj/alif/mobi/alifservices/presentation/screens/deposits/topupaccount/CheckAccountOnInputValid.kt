/*
 * Boolean callback that asks for an account check on the current account number text through the
 * given dispatcher.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class CheckAccountOnInputValid(
    private val uiState: TopUpAccountsState,
    private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // False, or text of three characters or fewer such as "123", sends nothing; "1234" with
        // true sends a check.
        if (value && uiState.accountNumberField.text.length > 3) {
            eventDispatcher(TopUpAccountsHomeIntent.CheckAccountRequest(uiState.accountNumberField.text))
        }
    }
}
