/*
 * Immutable state for adding and confirming an email; each change is made through copy().
 */
package tj.alif.mobi.profile.presentation.viewmodels.uistates

/**
 * otp stays null until a copy sets it.
 */
data class AddEmailUiState(
    val email: String = "",
    val success: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String = "",

    val confirmSuccess: Boolean = false,
    val confirmErrorMessage: String = "",
    private val btnEnabled: Boolean = false,
    val otp: Int? = null,
    val showSmsDialog: Boolean = false,
)
