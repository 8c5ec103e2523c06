/*
 * Bundles region and category ids, a limit, an offset and a search string, all non-null.
 */
package tj.alif.mobi.core.model.cashback

data class CashBackRequest(
    val regionID: Int,
    val categoryId: Int,
    val limit: Int,
    val offset: Int,
    val search: String
)
