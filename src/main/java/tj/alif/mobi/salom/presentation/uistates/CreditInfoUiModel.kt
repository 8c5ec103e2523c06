/*
 * Carries one credit's display data as a single immutable value: most fields are ready-to-show
 * UiText, while the payment amount as a Double, the paid progress as a Float and the schedule stay
 * raw for further use.
 */
package tj.alif.mobi.salom.presentation.uistates

import androidx.annotation.Keep
import tj.alif.mobi.core.model.enums.ProductType
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.salom.presentation.components.OverdueLabelModel

/**
 * Keep stops code shrinking from removing or renaming the class; only id and overdueLabel have
 * defaults and may be omitted.
 */
@Keep
data class CreditInfoUiModel(
    val id: String = "",
    val creditNumber: String,
    val subtitle: UiText,
    val title: UiText?,
    val paymentAmount: UiText,
    val nextPaymentAmountForPayment: Double,
    val requiredPaymentDateMsg: UiText,
    val loanAmount: UiText,
    val issuedDate: UiText,
    val period: UiText,
    val interest: UiText,
    val currency: String,
    val paidProgress: Float,
    val paidAmount: UiText,
    val remainedAmount: UiText,
    val productType: ProductType,
    val schedule: ScheduleUiModel,
    val interestTitle: UiText,
    val yearlyInterest: String?,
    val overdueLabel: OverdueLabelModel? = null
)
