/*
 * A suspending action that hides the held modal bottom sheet, so callers must invoke it from a
 * coroutine; it returns when hide() returns.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

internal class HideSheetAction(private val modalBottomSheetState: ModalBottomSheetState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide()
    }
}
