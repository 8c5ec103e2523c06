/*
 * Holds one credit's summary: the next payment date, formatted amounts beside a numeric amount for
 * paying, a tomorrow flag, overdue count, progress and credit number.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import java.time.LocalDate
import tj.alif.mobi.core.ui.utils.UiText

@Keep
data class OneDaysInfoModel(
    val nextPaymentDate: LocalDate,
    val nextPaymentAmount: UiText,
    val nextPaymentAmountForPayment: Double,
    val paidAmount: UiText,
    val remainingAmount: UiText,
    val tomorrow: Boolean,
    val overdueCount: Int,
    val paidProgress: Float,
    val creditNumber: String,
)
