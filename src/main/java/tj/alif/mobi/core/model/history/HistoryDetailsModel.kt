/*
 * Code and message with one nullable HistoryPayload, kept intact by shrinkers.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class HistoryDetailsModel(
    val code: Int,
    val message: String,
    val payload: HistoryPayload?,
)
