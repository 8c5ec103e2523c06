/*
 * Suspending press handler for gesture detection that hides the software keyboard on press. It
 * ignores the scope and the offset, and does nothing if the controller is null.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InvoiceCalculatorViewPressHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        keyboardController?.hide()
    }
}
