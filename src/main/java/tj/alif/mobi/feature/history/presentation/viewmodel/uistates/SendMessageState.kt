/*
 * Holds error text and the optional response from sending a history message.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.history.HistoryMessageModel

data class SendMessageState(
    val error: String? = "",
    val messageResponse: HistoryMessageModel? = null
)
