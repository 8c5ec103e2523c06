/*
 * Turns sheetStateChanges(sheetState) into a snapshotFlow that emits only when its value changes,
 * and passes each emission to visibilityCollector's collector; collect never returns on its own.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel

suspend fun syncSheetVisibility(
    sheetState: ModalBottomSheetState,
    viewModel: CardDetailsViewModel,
) {
    snapshotFlow { sheetStateChanges(sheetState) }.collect(visibilityCollector(viewModel))
}
