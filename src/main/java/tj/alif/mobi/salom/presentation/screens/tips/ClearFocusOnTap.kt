/*
 * Handles a tap outside the amount field, but only while the field is focused. It replaces an
 * amount of zero with 100, then clears focus and hides the keyboard.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class ClearFocusOnTap(
    private val viewModel: TipsMainViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val isFocused: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        handleTap()
    }

    private fun handleTap() {
        if (isFocused.value) {
            val state = viewModel.uiState.value
            // Only exactly zero is replaced: 50 stays 50. KeyboardDoneAction is different and
            // raises any amount under 100.
            if (state.amount == 0) {
                viewModel.setAmount(100)
            }
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}
