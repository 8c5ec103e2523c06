/*
 * Describes one merchant installment option using four required integer values.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantConditions(
    val id: Int,
    val duration: Int,
    val commission: Int,
    val prepayment: Int,
)
