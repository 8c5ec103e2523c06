/*
 * Suspends while the given modal sheet animates to its hidden state.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.material.ModalBottomSheetState

internal suspend fun closeBottomSheet(modalBottomSheetState: ModalBottomSheetState) =
    modalBottomSheetState.hide()
