/*
 * Runs when the keyboard's done action fires. It raises the amount to at least 100, then drops
 * focus and hides the keyboard.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class KeyboardDoneAction(
    private val viewModel: TipsMainViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val state = viewModel.uiState.value
        // For example, 40 or 0 become 100 and 150 stays as it is. The focus and keyboard steps
        // below run in every case.
        if (state.amount < 100) {
            viewModel.setAmount(100)
        }
        focusManager.clearFocus()
        keyboardController?.hide()
    }
}
