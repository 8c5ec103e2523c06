/*
 * Banner content: an optional image resource id, a title and a description, each defaulting to
 * null.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

data class AccountBannerData(
    val image: Int? = null,
    val title: String? = null,
    val description: String? = null
)
