/*
 * Carries the filter and paging values for one history fetch; the amount bounds may be null, while
 * both dates are required strings.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class HistoryListRequest(
    val depositId: String,
    val operationType: String,
    val amountFrom: Float?,
    val amountTo: Float?,
    val dateFrom: String,
    val dateTo: String,
    val page: Int,
    val perPage: Int
)
