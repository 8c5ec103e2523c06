/*
 * Renders the tranches list in a bottom sheet's column scope while the state marks it open. Item
 * clicks go to TrancheSelectedHandler and the close button goes to CloseTranchesAction. Both wrap
 * closeListTranches, which returns the Job that runs the close. remember keys each handler on its
 * lambdas, so handlers survive recomposition and are rebuilt only when those lambdas change.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kotlinx.coroutines.Job

import tj.alif.mobi.alifservices.presentation.model.CreditsPayState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.bottom_sheets.credits.TranchesListBottomSheet

internal class CreditsPayTranchesSheetContent(
    private val uiState: CreditsPayState,
    private val tranchesListState: TranchesListState,
    private val eventDispatcher: (CreditsPayIntent) -> Unit,
    private val closeListTranches: () -> Job,
) {

    @Composable
    operator fun invoke(scope: ColumnScope): Unit = with(scope) {
        if (uiState.openTranchesListSheet) {
            TranchesListBottomSheet(
                tranchesList = tranchesListState,
                itemClicked = remember(eventDispatcher, closeListTranches) {
                    TrancheSelectedHandler(eventDispatcher, closeListTranches)
                },
                closeBottomSheet = remember(closeListTranches) { CloseTranchesAction(closeListTranches) },
            )
        }
    }

}
