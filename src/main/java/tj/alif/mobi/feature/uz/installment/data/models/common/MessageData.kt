/*
 * Pairs a numeric code with its message text; both are required.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class MessageData(
    val code: Int,
    val message: String,
)
