/*
 * Holds one calculator input row, mapping its properties to snake_case JSON keys through Moshi's
 * Json names, while prepayment, commission and duration keep their own names.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class InvoiceCalculatorRequestData(
    @Json(name = "condition_id")
    val conditionID: Int,
    @Json(name = "application_amount")
    val applicationAmount: Int,
    @Json(name = "application_number")
    val applicationNumber: Int,
    @Json(name = "down_payment_amount")
    val downPaymentAmount: Int,
    val prepayment: Int,
    val commission: Int,
    val duration: Int
)
