/*
 * Holds loading, error text and success flag for phone confirmation, all off or empty by default.
 */
package tj.alif.mobi.presentation.state

data class PhoneConfirmedState(
    val isLoading: Boolean = false,
    val error: String = "",
    val success: Boolean = false
)
