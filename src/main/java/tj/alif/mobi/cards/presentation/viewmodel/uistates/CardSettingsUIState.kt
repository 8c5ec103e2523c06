/*
 * Immutable screen state for one card's settings: identity, delete and block outcomes, loading,
 * success and error.
 */
package tj.alif.mobi.cards.presentation.viewmodel.uistates

/**
 * Defaults are empty strings and false flags.
 */
data class CardSettingsUIState(
    val cardName: String = "",
    val cardToken: String = "",
    val cardId: String = "",
    val isCardDeleted: Boolean = false,
    val isCardBlocked: Boolean = false,
    val isLoading: Boolean = false,
    val showSuccess: Boolean = false,
    val errorMessage: String = "",
    val isdeleteCard : Boolean = false,
    val isblockCard : Boolean = false
)
