/*
 * Holds, as one immutable value, the state of a payment screen: merchant payload, selectable
 * cards, entered amount and its validation, confirmation modal, cashback figures, loading flags
 * and payment result.
 */
package tj.alif.mobi.showqr.presentation.uiState

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.text_fields.ValidAmount
import tj.alif.mobi.showqr.data.model.BmlIdentificationType

/**
 * Only loading has no default, so every construction must pass it. The other fields start empty,
 * false, null or zero, except loadingPaymentMethods (true), profileId (1), rightType (POS_BML),
 * bmlIdentificationType (DEFAULT) and paymentResultType (EMPTY). As a data class, a new state
 * comes from copy, which changes only the named fields, and equality compares every field.
 */
data class InVoiceUiState(
    val loading: Boolean,
    val invoiceID: String = "",
    val merchantInfo: NoBillingPayload? = null,
    val paymentMethods: List<CardData> = emptyList(),
    val selectedMethod: CardData? = null,
    val loadingPaymentMethods: Boolean = true,
    val profileId: Int = 1,
    val selectedMethodIndex: Int = 0,
    val amount: String = "",
    val price: String = "",
    val rightType: RightType = RightType.POS_BML,
    val errorText: ValidAmount? = null,
    val enablePay: Boolean = false,
    val isValidAmount: Boolean = false,
    val showConfirm: Boolean = false,
    val confirmData: ConfirmModalCardData? = null,
    val cashback: String = "",
    val limit: String = "",
    val bmlIdentificationType: BmlIdentificationType = BmlIdentificationType.DEFAULT,
    val openBmlCondition: Boolean = false,
    val payLoading: Boolean = false,
    val errorMessage: String = "",
    val paymentResultType: PaymentResultType = PaymentResultType.EMPTY,
    val showCashBack: Boolean = false,
    val cashBackRate: String = "",
    val cashBackLimit: String = ""
){
}
