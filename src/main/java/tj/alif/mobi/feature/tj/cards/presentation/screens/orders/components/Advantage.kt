/*
 * Immutable value of a title, a description and an integer icon. desk returns description.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

data class Advantage(
    val title: String,
    val description: String,
    val icon: Int
) {
    val desk: String get() = description
}
