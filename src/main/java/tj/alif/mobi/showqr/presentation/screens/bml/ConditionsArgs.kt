package tj.alif.mobi.showqr.presentation.screens.bml

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

/** The conditions screen's arguments: what is paid, to whom and with which card (BML purchase or invoice). */
data class ConditionsArgs(
    val noBillingPayload: NoBillingPayload? = null,
    val amount: String = "",
    val selectedMethod: CardData? = null,
    val storeId: String = "",
    val conditionType: ConditionType = ConditionType.BML,
    val invoiceID: String = "",
)
