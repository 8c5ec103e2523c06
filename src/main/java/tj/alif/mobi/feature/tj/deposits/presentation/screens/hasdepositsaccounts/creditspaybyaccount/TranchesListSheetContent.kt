/*
 * Renders the tranche picker inside a bottom sheet column while the screen state marks the list as
 * open. Item clicks and the sheet's close action are both bound to handlers built from the
 * dispatcher and the closeListTranches callback. That callback returns a Job, so closing runs in a
 * coroutine started by the caller.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.Job

import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.bottom_sheets.credits.TranchesListBottomSheet
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState

@Composable
internal fun ColumnScope.TranchesListSheetContent(
    uiState: CreditsPayByAccountsState,
    tranchesListState: TranchesListState,
    eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    closeListTranches: () -> Job,
) {
    if (uiState.openTranchesListSheet) {
        TranchesListBottomSheet(
            tranchesList = tranchesListState,
            itemClicked = remember(eventDispatcher, closeListTranches) {
                TrancheSelectionHandler(eventDispatcher, closeListTranches)
            },
            closeBottomSheet = remember(closeListTranches) {
                CloseTranchesAction(closeListTranches)
            },
        )
    }
}
