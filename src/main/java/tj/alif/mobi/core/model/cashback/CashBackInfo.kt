/*
 * Pairs two Int values, title and image, with data-class equality.
 */
package tj.alif.mobi.core.model.cashback

data class CashBackInfo(
    val title: Int,
    val image: Int
)
