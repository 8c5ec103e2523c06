/*
 * Immutable order details. cardName, cardTerm and priceInfo return title, description and price,
 * and benefits and cardType are optional.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

data class CardOrderInfo(
    val title: String,
    val description: String,
    val price: String,
    val benefits: String = "",
    val cardType: String = ""
) {
    val cardName: String get() = title
    val cardTerm: String get() = description
    val priceInfo: String get() = price
}
