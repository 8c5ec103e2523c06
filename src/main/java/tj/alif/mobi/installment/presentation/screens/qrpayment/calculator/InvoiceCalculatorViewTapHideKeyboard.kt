/*
 * Tap callback that hides the software keyboard wherever the tap lands; with a null controller it
 * does nothing.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class InvoiceCalculatorViewTapHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}
