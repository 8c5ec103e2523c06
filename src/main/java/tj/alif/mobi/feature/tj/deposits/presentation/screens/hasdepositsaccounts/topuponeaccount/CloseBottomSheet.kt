/*
 * Wraps a Material modal sheet state in a suspend callable that hides the sheet, so it must be
 * called from a coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class CloseBottomSheet(
    private val modalBottomSheetState: ModalBottomSheetState
) {
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }
}
