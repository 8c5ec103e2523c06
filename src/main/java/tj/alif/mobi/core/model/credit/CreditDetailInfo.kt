/*
 * Holds the details of one credit as Moshi decodes them from JSON. Each property is bound through
 * @Json to a snake_case key, and the repayment schedule arrives as a list of Schedule entries.
 */
package tj.alif.mobi.core.model.credit

import com.squareup.moshi.Json
import java.time.LocalDate

/**
 * The two LocalDate properties need a LocalDate adapter registered with the Moshi instance, since
 * Moshi has none built in for java.time types. Monetary amounts are plain Double values, with no
 * rounding applied here.
 */
data class CreditDetailInfo(
    @Json(name = "loan_amount")
    val loanAmount: Double,
    @Json(name = "credit_number")
    val creditNumber: String,
    @Json(name = "partner_name")
    val partnerName: String,
    @Json(name = "next_payment_amount")
    val nextPaymentAmount: Double,
    @Json(name = "next_payment_date")
    val nextPaymentDate: LocalDate,
    @Json(name = "issued_date")
    val issuedDate: LocalDate,
    @Json(name = "paid_amount")
    val paidAmount: Double,
    @Json(name = "remain_amount")
    val remainAmount: Double,
    @Json(name = "principal_amount")
    val principalAmount: Double,
    @Json(name = "period")
    val period: Int,
    @Json(name = "product_type")
    val productType: String,
    @Json(name = "currency_code")
    val currencyCode: String,
    @Json(name = "period_type")
    val periodType: String,
    @Json(name = "commission_amount")
    val commissionAmount: Double,
    @Json(name = "yearly_interest")
    val yearlyInterest: Double,
    @Json(name = "penalty_amount")
    val penaltyAmount: Double,
    @Json(name = "active_overdue_days")
    val activeOverdueDays: Int,
    @Json(name = "goods")
    val goods: List<String>,
    @Json(name = "status")
    val status: String,
    @Json(name = "schedule_calculation_type")
    val scheduleCalculationType: String,
    @Json(name = "schedule")
    val schedule: List<Schedule>
)
