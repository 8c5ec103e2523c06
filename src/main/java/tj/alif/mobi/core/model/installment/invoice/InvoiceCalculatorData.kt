/*
 * Maps one calculator entry from JSON with Moshi, turning snake_case keys into camelCase
 * properties.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InvoiceCalculatorData(
  @Json(name = "condition_id") val conditionID: Int,
  @Json(name = "application_amount") val applicationAmount: Long,
  @Json(name = "down_payment_amount") val downPaymentAmount: Int,
  @Json(name = "total_amount") val totalAmount: Long,
  @Json(name = "monthly_payment_amount") val monthlyPaymentAmount: Long,
  @Json(name = "commission_amount") val commissionAmount: Long,
  val commission: Int,
  val duration: Int
)
