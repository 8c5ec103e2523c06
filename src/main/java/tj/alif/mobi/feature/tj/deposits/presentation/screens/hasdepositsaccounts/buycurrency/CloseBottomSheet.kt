/*
 * Wraps a ModalBottomSheetState so hiding the sheet is one suspend call, which must run in a
 * coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.material.ModalBottomSheetState

internal class CloseBottomSheet(
    private val modalBottomSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }
}
