/*
 * Immutable card-update state: loading and success flags plus an error message.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

data class CardsUpdateUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
