package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

/**
 * benefits and cardType default to empty strings when omitted.
 */
data class CardOrderInfo(
    val cardName: String,
    val cardTerm: String,
    val priceInfo: String,
    val benefits: String = "",
    val cardType: String = ""
)
