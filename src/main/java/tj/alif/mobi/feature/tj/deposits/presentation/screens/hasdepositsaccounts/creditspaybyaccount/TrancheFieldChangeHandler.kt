/*
 * Forwards each edit of the tranche number field to the dispatcher as a TrancheFieldChanged
 * intent, with no checks. The full TextFieldValue is passed, selection included.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent

internal class TrancheFieldChangeHandler(
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) :
    (TextFieldValue) -> Unit {
    override fun invoke(textChanged: TextFieldValue) {
        eventDispatcher(CreditsPayByAccountsIntent.TrancheFieldChanged(trancheNumber = textChanged))
    }
}
