/*
 * Holds loading, error and success fields, which start as false, empty and false.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

data class PhoneConfirmedState(
    val isLoading: Boolean = false,
    val error: String = "",
    val success: Boolean = false,
)
