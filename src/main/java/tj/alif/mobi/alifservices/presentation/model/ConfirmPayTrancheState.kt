/*
 * Immutable state for confirming a tranche payment; every field defaults to false or an empty
 * string.
 */
package tj.alif.mobi.alifservices.presentation.model

data class ConfirmPayTrancheState(
    val isLoading: Boolean = false,
    val default: Boolean = false,
    val error: String = "",
    val url: String = "",
    val success: Boolean = false,
)
