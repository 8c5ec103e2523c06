/*
 * Focuses the field attached to the requester, then asks for the keyboard. A null controller skips
 * just the keyboard.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ShowKeyboardAction(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
}
