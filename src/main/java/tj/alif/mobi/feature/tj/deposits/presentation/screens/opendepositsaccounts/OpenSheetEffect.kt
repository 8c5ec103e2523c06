/*
 * Gives callers one suspend action over a ModalBottomSheetState whose effect depends on the
 * sheet's current visibility; it must be called from a coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

internal class OpenSheetEffect(
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    // Toggles the sheet: hides it when visible, shows it otherwise.
    @OptIn(ExperimentalMaterialApi::class)
    suspend operator fun invoke() {
        if (modalBottomSheetState.isVisible) {
            modalBottomSheetState.hide()
        } else {
            modalBottomSheetState.show()
        }
    }
}
