/*
 * Wraps a list of InvoiceCalculatorData items in a single data field.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class InvoiceCalculatorPayload(
    val data: List<InvoiceCalculatorData>
)
