/*
 * Forwards every amount-field edit, unchanged, to the dispatcher as an AmountFieldChanged intent.
 * Unlike the clear handler, it has no loading check.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent

internal class AmountFieldChangeHandler(
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) :
    (String) -> Unit {
    override fun invoke(textChanged: String) {
        eventDispatcher(CreditsPayByAccountsIntent.AmountFieldChanged(textChanged))
    }
}
