/*
 * Groups a payment type's description with its destination account type and operation type.
 */
package tj.alif.mobi.feature.history.domain.utils

data class PaymentType(
    val description: String = "",
    val destAccountType: String = "",
    val operationType: String = ""
)
