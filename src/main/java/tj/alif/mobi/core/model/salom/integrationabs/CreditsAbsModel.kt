/*
 * Holds one credit record as decoded from JSON by Moshi. Each property is bound to a snake_case
 * key through @Json. The goods property has no @Json, so it is read from a key of the same name.
 * Amounts, penalties and next payment each come with their currency, and the converted variants
 * carry a separate currency field.
 */
package tj.alif.mobi.core.model.salom.integrationabs

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CreditsAbsModel(
    @Json(name = "commission")
    val commission: Double? = null,
    @Json(name = "commission_amount")
    val commissionAmount: Double,
    @Json(name = "converted_next_payment_amount")
    val convertedNextPaymentAmount: Double,
    @Json(name = "converted_next_payment_currency")
    val convertedNextPaymentCurrency: String,
    @Json(name = "converted_penalty_amount")
    val convertedPenaltyAmount: Double,
    @Json(name = "converted_penalty_currency")
    val convertedPenaltyCurrency: String,
    @Json(name = "credit_line")
    val creditLine: String,
    @Json(name = "credit_number")
    val creditNumber: String,
    @Json(name = "currency_code")
    val currencyCode: String,
    val goods: List<GoodsAbsModel>?,
    @Json(name = "interest")
    val interest: Double,
    @Json(name = "interest_amount")
    val interestAmount: Double,
    @Json(name = "interest_type")
    val interestType: String,
    @Json(name = "is_one_day_payment")
    val isOneDayPayment: Boolean,
    @Json(name = "loan_amount")
    val loanAmount: Double,
    @Json(name = "next_payment_amount")
    val nextPaymentAmount: Double,
    @Json(name = "next_payment_currency")
    val nextPaymentCurrency: String,
    @Json(name = "next_payment_date")
    val nextPaymentDate: String,
    @Json(name = "partner")
    val partner: String,
    @Json(name = "penalty_amount")
    val penaltyAmount: Double,
    @Json(name = "penalty_currency")
    val penaltyCurrency: String,
    @Json(name = "period")
    val period: Int,
    @Json(name = "period_type")
    val periodType: String,
    @Json(name = "product_type")
    val productType: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "total_balance")
    val totalBalance: Double
)
