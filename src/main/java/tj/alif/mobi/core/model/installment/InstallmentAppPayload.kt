/*
 * Wraps a nullable list of installment applications under a data field.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentAppPayload(
    val data: List<InstallmentApplication>?,
)
