/*
 * Immutable pair of an integer id and its body text.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class ReasonData(
    val id: Int,
    val body: String
)
