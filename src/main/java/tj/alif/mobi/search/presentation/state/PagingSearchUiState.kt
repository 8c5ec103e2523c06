/*
 * State for paged search results; every field defaults to an empty string.
 */
package tj.alif.mobi.search.presentation.state

data class PagingSearchUiState(
    val title: String = "",
    val section: String = "",
    val providerUrl: String = "",
    val cardUrl: String = "",
    val paymentRoute: String = ""
)
