/*
 * Immutable record of an integer id, a string key and body text.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class RegionData(
    val id: Int,
    val key: String,
    val body: String
)
