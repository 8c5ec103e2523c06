/*
 * Describes one active credit as it arrives in JSON. Each property is bound to its snake_case key
 * through Moshi's @Json. When a key is absent, the constructor defaults fill id, paidAmount,
 * currency, isPaid, period and periodType.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.time.LocalDate

@Keep
data class ActiveCredit(
    @Json(name = "id")
    val id: String = "0",
    @Json(name = "number")
    val number: String,
    @Json(name = "goods")
    val goods: List<String>,
    @Json(name = "loan_amount")
    val loanAmount: Double,
    @Json(name = "paid_amount")
    val paidAmount: Double? = null,
    @Json(name = "next_payment_date")
    val nextPaymentDate: LocalDate,
    @Json(name = "next_payment_amount")
    val nextPaymentAmount: Double,
    @Json(name = "status")
    val status: String,
    @Json(name = "active_overdue_days")
    val activeOverdueDays: Int?,
    @Json(name = "partner_name")
    val partnerName: String?,
    @Json(name = "currency_code")
    val currency: String = "",
    @Json(name = "is_payed")
    val isPaid: Boolean? = null,
    @Json(name = "product_type")
    val productType: String,
    @Json(name = "period")
    val period: String = "",
    @Json(name = "period_type")
    val periodType: String = "",
    @Json(name = "penalty")
    val penalty: Double?,
    @Json(name = "balance")
    val balance: Double?,
    @Json(name = "schedule_calculation_type")
    val scheduleCalculationType: String?
)
