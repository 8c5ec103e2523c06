/*
 * Carries the query for fetching history. Every field is nullable, limit defaults to 10, and each
 * string defaults to empty.
 */
package tj.alif.mobi.feature.history.domain.utils

data class HistoriesRequest(
    val limit: Int? = 10,
    val transactionType: String? = "",
    val operationType: String? = "",
    val destAccountType: String? = "",
    val accountId: String? = "",
    val lastElementDate: String? = "",
    val amountFrom: String? = "",
    val amountTo: String? = "",
    val description: String? = "",
    val dateFrom: String? = "",
    val dateTo: String? = "",
)
