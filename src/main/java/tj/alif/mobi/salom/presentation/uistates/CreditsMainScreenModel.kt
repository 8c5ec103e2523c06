/*
 * Immutable screen state whose defaults describe an empty, idle screen: no amounts, payments or
 * limit info, with hasNotAnyCredits and showHowToPay true.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.model.common.AmountModel

@Keep
data class CreditsMainScreenModel(
    val totalLoanBalance: List<AmountModel> = listOf(),
    val totalMonthlyPayment: List<AmountModel> = listOf(),
    val hasNotAnyCredits: Boolean = true,
    val creditPayments: List<CreditPaymentUiModel> = listOf(),
    val salomLimitInfo: CreditLimitInfo? = null,
    val isLoading: Boolean = false,
    val error: String = "",
    val showHowToPay: Boolean = true,
)
