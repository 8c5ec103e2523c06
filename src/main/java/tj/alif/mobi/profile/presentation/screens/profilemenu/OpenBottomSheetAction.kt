/*
 * Opens the menu's modal bottom sheet in two steps: it first sends an OpenBottomSheet intent to
 * the view model, then raises the sheet in a coroutine.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent

internal class OpenBottomSheetAction(
    private val eventDispatcher: (event: ProfileMenuIntent) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        eventDispatcher.invoke(
            ProfileMenuIntent.OpenBottomSheet(
                true
            )
        )
        // show() suspends while the sheet animates, so it must run in a coroutine, and invoke
        // returns before the sheet is fully shown.
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }
}
