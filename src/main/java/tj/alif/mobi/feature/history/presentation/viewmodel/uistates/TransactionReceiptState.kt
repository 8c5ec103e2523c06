/*
 * Holds a loading flag, error text and the optional payload for a transaction receipt.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.history.ReceiptPayload

data class TransactionReceiptState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val receiptResponse: ReceiptPayload? = null
)
