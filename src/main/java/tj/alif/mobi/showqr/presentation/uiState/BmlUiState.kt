/*
 * Holds one immutable snapshot of the Bml payment screen: amount text, payment methods and the
 * selected one, dialog flags, confirmation data, payment result and cashback text. Every property
 * is a val with a default, so a no-argument instance is a complete starting state. A change is
 * made by building a new instance, such as with the generated copy().
 */
package tj.alif.mobi.showqr.presentation.uiState

import java.util.ArrayList

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.text_fields.ValidAmount
import tj.alif.mobi.showqr.data.model.BmlIdentificationType

/**
 * The default selectedMethodIndex is 0 even when paymentMethods is empty, so index 0 does not
 * promise an element, and selectedMethod stays null in that case. The generated equals compares
 * every property, so two states built from the same values are equal.
 */
data class BmlUiState constructor(
    val loading: Boolean = false,
    val paymentMethods: List<CardData> = emptyList(),
    val amount: String = "",
    val noBillingPayload: NoBillingPayload? = null,
    val profileStatus: Int = 0,
    val enablePay: Boolean = false,
    val errorText: ValidAmount? = null,
    val loadingPaymentMethods: Boolean = false,
    val selectedMethodIndex: Int = 0,
    val selectedMethod: CardData? = null,
    val updateCardsBalance: Boolean = false,
    val openOnBoarding: Boolean = false,
    val openMydIdDialog: Boolean = false,
    val openBmlCondition: Boolean = false,
    val confirmModalCard: Boolean = false,
    val paymentConfirmData: ArrayList<PaymentConfirmData> = arrayListOf(),
    val canPay: Boolean = false,
    val error: String = "",
    val storeId: String = "",
    val rightType: RightType = RightType.POS,
    val bmlIdentificationType: BmlIdentificationType = BmlIdentificationType.DEFAULT,
    val confirmData: ConfirmModalCardData? = null,
    val payStatus: PaymentResultType = PaymentResultType.EMPTY,
    val cashback: String = "",
    val limit: String = "",
    val rate: String = "",
    val showCashbackText: Boolean = false,
    val visibleOfCashback: Boolean = false,
    val isActivePay: Boolean = false
)
