package tj.alif.mobi.cards.presentation.viewmodel.uistates

/**
 * Private errorMessage still counts in the generated equals, hashCode and toString.
 */
data class CardSettingsUIState(
    val cardName: String = "",
    val cardToken: String = "",
    val cardId: String = "",
    val isCardDeleted: Boolean = false,
    val isCardBlocked: Boolean = false,
    val isLoading: Boolean = false,
    val showSuccess: Boolean = false,
    private val errorMessage: String = "",
    val isdeleteCard : Boolean = false,
    val isblockCard : Boolean = false
)
