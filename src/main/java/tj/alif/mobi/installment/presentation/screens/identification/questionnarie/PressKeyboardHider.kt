/*
 * Suspending press handler run in a PressGestureScope. It ignores both the scope and the press
 * offset and only hides the software keyboard, doing nothing when the controller is null.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

private class PressKeyboardHider(private val keyboardController: SoftwareKeyboardController?) : suspend PressGestureScope.(Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        keyboardController?.hide()
    }
}
