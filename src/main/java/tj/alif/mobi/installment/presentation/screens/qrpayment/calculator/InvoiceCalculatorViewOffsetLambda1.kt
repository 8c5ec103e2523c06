/*
 * An Offset callback that ignores its argument and does nothing when called.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import androidx.compose.ui.geometry.Offset

private object InvoiceCalculatorViewOffsetLambda1 : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
