/*
 * Offset callback whose invoke discards the offset and has no effect.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.ui.geometry.Offset

internal object InvoiceListNoOpOffsetHandler3 : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
