/*
 * Offset callback that hides the software keyboard, ignoring the offset; a null controller does
 * nothing.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class HideKeyboardOnOffset (
    private val keyboardManager: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardManager?.hide()
    }
}
