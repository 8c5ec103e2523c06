/*
 * Opens a Material modal bottom sheet through a suspend wrapper, so callers must invoke it from a
 * coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun showModalBottomSheet(modalBottomSheetState: ModalBottomSheetState){
    // Suspends until the sheet's opening animation finishes.
    modalBottomSheetState.show()
}
