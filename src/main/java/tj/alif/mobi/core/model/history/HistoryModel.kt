/*
 * Code and message with a nullable list of HistoryPayload, kept by shrinkers.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class HistoryModel(
    val code: Int,
    val message: String,
    val payload: List<HistoryPayload>?,
)
