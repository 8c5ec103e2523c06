/*
 * Opens the bottom sheet from a coroutine. show() suspends, so the calling coroutine waits while
 * the sheet opens.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShowModalBottomSheetEffect(private val modalBottomSheetState: ModalBottomSheetState) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        modalBottomSheetState.show()
    }
}
