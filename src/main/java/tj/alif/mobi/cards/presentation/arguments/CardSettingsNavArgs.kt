/*
 * Card settings navigation arguments: id, name and token, each defaulting to empty.
 */
package tj.alif.mobi.cards.presentation.arguments

data class CardSettingsNavArgs(
    val cardId: String = "",
    val cardName: String = "",
    val cardToken: String = "",
)
