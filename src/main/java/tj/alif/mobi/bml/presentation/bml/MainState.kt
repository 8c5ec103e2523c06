/*
 * Holds one immutable snapshot of the payment screen: loading flags, card list and selection,
 * entered amount, dialog flags and confirmation data. Every field has a default, so MainState() is
 * the empty initial state.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Nothing here keeps selectedMethodIndex and selectedMethod in step, and the index defaults to 0
 * even with no cards. copy() is shallow, so copies share one paymentConfirmData list.
 */
data class MainState(
    val loading: Boolean = false,
    val paymentMethods: List<CardData> = listOf(),
    val amount: String = "",
    val noBillingPayload: NoBillingPayload? = null,
    val profileStatus: Int = 0,
    val enablePay: Boolean = false,
    val errorText: InputResponseData? = null,

    val loadingPaymentMethods: Boolean = false,
    val selectedMethodIndex: Int = 0,
    val selectedMethod: CardData? = null,
    val updateCardsBalance: Boolean = false,
    val openOnBoarding: Boolean = false,
    val openMydIdDialog: Boolean = false,
    val openBmlCondition: Boolean = false,

    // Pay Confirm Data
    val confirmModalCard: Boolean = false,
    val paymentConfirmData: ArrayList<PaymentConfirmData> = arrayListOf(),
    val payStatus: Boolean = false,
    val error: String = "",
    val storeId: String = "",
    val rightType: RightType = RightType.POS,
)
