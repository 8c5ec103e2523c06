/*
 * Holds a header label, its history payloads and a header-row flag.
 */
package tj.alif.mobi.history

import tj.alif.mobi.core.model.history.HistoryPayload

data class HistorySection(
    val header: String,
    var listOfHistory: List<HistoryPayload>,
    val isHeader: Boolean
)
