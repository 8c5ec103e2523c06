/*
 * Loading, error and success flags for a check. The error defaults to an empty string, not null.
 */
package tj.alif.mobi.transfer.cardProfile

data class CheckUiState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val isSuccess: Boolean = false
)
