/*
 * Response carrying only a code and an optional message, both defaulted.
 */
package tj.alif.mobi.repositories.history

data class HistoryMessageModel(var code: Int = 0, var message: String? = null)
