/*
 * Wraps a response code and message around a list of calculator entries.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

@Keep
data class InvoiceCalculatorModel(
  val code: Int,
  val message: String,
  val payload: List<InvoiceCalculatorData>
)
