/*
 * Holds a non-null list of installments under the property named data.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentPayload(val data: List<Installment>)
