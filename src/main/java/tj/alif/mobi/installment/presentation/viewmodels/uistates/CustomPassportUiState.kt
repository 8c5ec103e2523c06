/*
 * Immutable snapshot of a passport entry screen; every field has a default, so
 * CustomPassportUiState() is a valid starting state.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

data class CustomPassportUiState(
    val loading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val passportId: String = "",
    val backStatus: Boolean = false,
    val showErrorStatus: Boolean = false,
    val errorMessage: String = "",
)
