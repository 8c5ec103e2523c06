package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

/**
 * Plain value holder whose equality and copy cover title, desk and icon.
 */
data class Advantage(
    val title: String,
    val desk: String,
    val icon: Int
)
