/*
 * Holds an immutable snapshot of a card list screen's state.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * Defaults: empty list, blank URLs.
 */
data class CardListUIState (
    val loading: Boolean = false,
    val cards: List<PaymentMethodData> = listOf(),
    val url: String = "",
    val baseUrl: String = ""
)
