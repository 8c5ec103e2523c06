/*
 * Names the three destinations of the card details graph with their route strings.
 */
package tj.alif.mobi.feature.tj.cards.presentation.navigation

enum class CardDetailsDestinationRoute(val route: String) {
    Details("details_card"),
    VSPS("vsps"),
    CARD_RENAME_SCREEN("card_rename_screen")
}
