/*
 * Holds the card list screen's loading flag and payment methods, both empty by default.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitecardlist

import tj.alif.mobi.core.model.payment.PaymentMethodData

data class RequisiteCardListUIState(
    val loading: Boolean = false,
    val cards: List<PaymentMethodData> = emptyList(),
)
