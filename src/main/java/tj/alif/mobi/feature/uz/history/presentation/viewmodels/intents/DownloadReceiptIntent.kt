/*
 * Actions the receipt sheet sends its view model: set transaction, mark downloaded.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents

sealed interface DownloadReceiptIntent {
    data class SetTransactionId(val id: String) : DownloadReceiptIntent
    data class UpdateDownloadState(val state: Boolean) : DownloadReceiptIntent
}
