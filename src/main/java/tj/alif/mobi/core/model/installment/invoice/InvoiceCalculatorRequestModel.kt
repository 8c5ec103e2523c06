/*
 * Groups InvoiceCalculatorRequestData rows under one data list for a single request.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class InvoiceCalculatorRequestModel(
    val data: List<InvoiceCalculatorRequestData>
)
