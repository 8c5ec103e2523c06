/*
 * Two constants for card settings actions: deleting a card or blocking it.
 */
package tj.alif.mobi.core.model.enums.cards

enum class CardSettingsType {
    DELETE_CARD,
    BLOCK_CARD
}
