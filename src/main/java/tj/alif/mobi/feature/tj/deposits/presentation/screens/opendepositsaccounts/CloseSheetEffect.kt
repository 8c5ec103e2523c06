/*
 * Wraps a ModalBottomSheetState in a suspend callable that hides the sheet; because it suspends,
 * it must run inside a coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

internal class CloseSheetEffect(
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        modalBottomSheetState.hide()
    }
}
