/*
 * A text callback that accepts a string and does nothing with it.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

object ShowDeliveryInfo6Ignore : (String) -> Unit {

    override fun invoke(text: String) = Unit
}
