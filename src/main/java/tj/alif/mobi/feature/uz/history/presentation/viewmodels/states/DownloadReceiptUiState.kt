/*
 * Immutable state for a receipt download, starting as loading with empty id, token and url.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

data class DownloadReceiptUiState(
    val loading: Boolean = true,
    val transactionId: String = "",
    val authToken: String = "",
    val downloadStatus: Boolean = false,
    val url: String = ""
)
