/*
 * Default-account request state; the success message and error are nullable strings that default
 * to empty.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

data class SetVisaDefaultAccountUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val successMessage: String? = "",
    val error: String? = ""
)
