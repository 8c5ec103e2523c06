/*
 * Applies a tranche picked from the list. It writes the tranche's credit number into the field,
 * stores the tranche as the user's choice and closes the list.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.salom.integrationabs.CreditsAbsModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent

internal class TrancheSelectionHandler(
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    private val closeListTranches: () -> Job
) :
    (CreditsAbsModel) -> Unit {
    override fun invoke(tranche: CreditsAbsModel) {
        // The selection is a collapsed range at the end of the number, so the cursor sits after
        // its last character. For example, an 8-character number puts the cursor at 8.
        eventDispatcher(
            CreditsPayByAccountsIntent.TrancheFieldChanged(
                TextFieldValue(
                    text = tranche.creditNumber,
                    selection = TextRange(tranche.creditNumber.length)
                )
            )
        )
        eventDispatcher(CreditsPayByAccountsIntent.SetUserTranche(tranche))
        closeListTranches()
    }
}
