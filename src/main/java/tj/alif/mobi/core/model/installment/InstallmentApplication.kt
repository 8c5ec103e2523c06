/*
 * Describes one installment application with its goods and status; every property is nullable.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentApplication(
    val amount: Long?,
    val commission: Int?,
    val duration: Int?,
    val id: Int?,
    val items: List<InstallmentApplicationGoodItem>?,
    val status: InstallmentApplicationStatus?,
)
