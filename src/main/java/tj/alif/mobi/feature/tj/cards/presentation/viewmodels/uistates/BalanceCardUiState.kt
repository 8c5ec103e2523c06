/*
 * Screen state for a balance request; balance starts empty but may be null.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

data class BalanceCardUiState (
    val loading: Boolean = false,
    val balance: String? = "",
    val error: String = ""
)
