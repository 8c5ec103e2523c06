/*
 * Response envelope with a list payload; unlike the details model, its fields are non-null and
 * immutable.
 */
package tj.alif.mobi.repositories.history

data class HistoryModel(
    val code: Int,
    val message: String,
    val payload: List<HistoryPayload>
)
