/*
 * Immutable pair of a title string and a url string.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class ShariaData(
    val title: String,
    val url: String
)
