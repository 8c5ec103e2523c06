/*
 * Title plus a list of SenderDetails entries, both empty by default.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

data class TransferByFioSenderUIState(
 val title:String = "",
 val items: List<SenderDetails> = emptyList()
)
