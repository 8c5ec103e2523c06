/*
 * Holds the list of cards offered as payment methods, as one immutable value.
 */
package tj.alif.mobi.core.ui.models

import tj.alif.mobi.core.model.card.CardData

data class PaymentMethods(
    val cards: List<CardData>
)
