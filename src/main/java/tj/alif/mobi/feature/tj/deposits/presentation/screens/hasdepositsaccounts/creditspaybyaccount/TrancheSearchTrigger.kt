/*
 * When the tranche field gains focus, requests the user's tranches filtered by the typed number.
 * This only happens once at least five characters are entered.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState

internal class TrancheSearchTrigger(
    private val uiState: CreditsPayByAccountsState,
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // For example, gaining focus with four characters does nothing, while with five it sends
        // those characters as the query.
        if (focused && uiState.trancheNumberField.text.length >= 5) {
            eventDispatcher(
                CreditsPayByAccountsIntent.GetUserTranches(uiState.trancheNumberField.text)
            )
        }
    }
}
