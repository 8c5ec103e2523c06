/*
 * Holds one credit detail row: an Int title, a String value and display flags.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

data class CreditInfoItem(
    val title: Int,
    val value: String,
    val canCopy: Boolean = false,
    val valueFromRes: Int = -1,
    val mixResource: Boolean = false
)
