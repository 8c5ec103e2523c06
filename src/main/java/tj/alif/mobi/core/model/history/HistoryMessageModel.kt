/*
 * Code and message pair, kept intact by code shrinkers.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class HistoryMessageModel(
    val code: Int,
    val message: String,
)
