/*
 * Tap callback that hides the software keyboard and ignores the offset. With a null controller, it
 * does nothing.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InvoiceListTapKeyboardHider(
    private val keyboardController: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}
