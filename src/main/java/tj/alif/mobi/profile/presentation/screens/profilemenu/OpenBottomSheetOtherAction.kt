/*
 * Opens the modal bottom sheet in the same two steps as the plain bottom-sheet action, but its
 * intent sets isOtherPayments.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent

internal class OpenBottomSheetOtherAction(
    private val eventDispatcher: (event: ProfileMenuIntent) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Only isOtherPayments is named, so any other OpenBottomSheet parameters keep their
        // defaults.
        eventDispatcher.invoke(
            ProfileMenuIntent.OpenBottomSheet(
                isOtherPayments = true
            )
        )
        // show() suspends during the animation, which is why it is launched in the supplied scope.
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }
}
