/*
 * Wraps a ModalBottomSheetState as a suspend CoroutineScope lambda that hides the sheet, so it can
 * be passed straight to launch.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetAction(
    private val modalBottomSheetState: ModalBottomSheetState
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.hide()
    }
}
