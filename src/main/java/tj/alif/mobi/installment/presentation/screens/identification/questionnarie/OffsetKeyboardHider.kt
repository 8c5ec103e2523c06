/*
 * Offset callback that ignores the position it is given and hides the software keyboard. When the
 * controller is null it does nothing.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

private class OffsetKeyboardHider(private val keyboardController: SoftwareKeyboardController?) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        keyboardController?.hide()
    }
}
