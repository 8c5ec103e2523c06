/*
 * Puts the terms sheet into the shared content slot and then opens the sheet. Its close button
 * hides the sheet in the same scope.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowTermsSheetAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val customSheetContentDelegate: MutableState<@Composable () -> Unit>,
) {
    operator fun invoke() {
        // The content is set before show is launched, so the sheet opens on the terms and not on
        // older content.
        customSheetContentDelegate.value = {
            TipsTermsBottomSheet(
                onCloseClicked = {
                    coroutineScope.launch { sheetState.hide() }
                },
            )
        }

        // launch returns at once, so invoke does not suspend and can run from a plain click
        // handler.
        coroutineScope.launch { sheetState.show() }
    }
}
