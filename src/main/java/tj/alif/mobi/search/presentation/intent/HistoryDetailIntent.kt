/*
 * Actions a history detail screen can send: close it, or set it up using a context.
 */
package tj.alif.mobi.search.presentation.intent

import android.content.Context

sealed interface HistoryDetailIntent {
    object CloseIntent : HistoryDetailIntent
    data class InitDetail(val context: Context) : HistoryDetailIntent
}
