/*
 * Turns a back press into a NavigateBack intent sent through the navigation dispatcher. It sends
 * the intent without checking loading or any other state.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent

internal class NavigateBackAction(
    private val navigationDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(CreditsPayByAccountsIntent.NavigateBack)
    }
}
