/*
 * Click handler that first reports the sheet as open through the dispatcher, then starts showing
 * the sheet in the given scope.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent

class OpenBottomSheetAction(
    val eventDispatcher: (ProfileMenuIntent) -> Unit,
    val coroutineScope: CoroutineScope,
    val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        // Only the first flag is set; the others keep their defaults
        eventDispatcher(
            ProfileMenuIntent.OpenBottomSheet(true)
        )
        // show() suspends, so it is launched here, and invoke() returns before the sheet appears.
        coroutineScope.launch { modalBottomSheetState.show() }
    }
}
