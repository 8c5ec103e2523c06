/*
 * State of an offer provider request: loading, success and error text, all empty by default.
 */
package tj.alif.mobi.uz.payment.presentation.state

data class OfferProviderUiState(
    val loading: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String = "",
)
