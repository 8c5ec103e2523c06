/*
 * Response envelope for one transaction; all fields default, so no arguments are needed.
 */
package tj.alif.mobi.repositories.history

data class HistoryDetailsModel(
        var code: Int = 0,
        var message: String? = null,
        var payload: HistoryPayload? = null
)
