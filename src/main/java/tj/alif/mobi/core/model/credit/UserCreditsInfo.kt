/*
 * Summarises the user's credits from JSON: total loan balance and total monthly payment as lists
 * of amounts, plus credits grouped under credit lines and credits that have no credit line.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

import com.squareup.moshi.Json

import tj.alif.mobi.core.model.common.AmountModel

@Keep
data class UserCreditsInfo(
    @Json(name = "total_loan_balance")
    val totalLoanBalance:List<AmountModel>,
    @Json(name = "total_monthly_payment")
    val totalMonthlyPayment:List<AmountModel>,
    @Json(name = "credit_lines")
    val creditLines:List<CreditLine>,
    @Json(name = "credits_without_credit_line")
    val creditsWithoutCreditLine:List<ActiveCredit>
)
