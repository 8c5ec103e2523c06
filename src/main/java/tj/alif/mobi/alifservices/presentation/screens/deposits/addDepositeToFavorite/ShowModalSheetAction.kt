/*
 * Opens the modal bottom sheet. invoke suspends, so it must be called from a coroutine, and it
 * returns once show() completes.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class ShowModalSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        modalBottomSheetState.show()
    }
}
