/*
 * Suspends while the given modal sheet animates to its shown state.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.material.ModalBottomSheetState

internal suspend fun openBottomSheet(modalBottomSheetState: ModalBottomSheetState) =
    modalBottomSheetState.show()
