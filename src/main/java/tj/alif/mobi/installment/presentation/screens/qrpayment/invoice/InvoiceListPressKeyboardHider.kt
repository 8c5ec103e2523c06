/*
 * Suspending press handler that hides the software keyboard each time a press is reported. It
 * ignores the gesture scope and offset, and a null controller makes it do nothing.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InvoiceListPressKeyboardHider(
    private val keyboardController: SoftwareKeyboardController?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        keyboardController?.hide()
    }
}
