/*
 * Carries loan totals, the next payment amount and date, and the list of tranches, which Moshi
 * reads from the key tranches into credits as ActiveCredit items.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.time.LocalDate

@Keep
data class OneDayCredits(
    @Json(name = "next_payment_amount") val nextPaymentAmount: Double,
    @Json(name = "total_paid_amount") val totalPaidAmount: Double,
    @Json(name = "total_loan_balance") val totalLoanBalance: Double,
    @Json(name = "next_payment_date") val nextPaymentDate: LocalDate,
    @Json(name = "tranches") val credits: List<ActiveCredit>,
)
