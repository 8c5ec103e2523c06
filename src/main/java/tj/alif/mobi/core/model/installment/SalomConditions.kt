/*
 * Response wrapper with code, message and an optional payload, all mutable.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class  SalomConditions(var code: Int, var message: String, var payload: SalomConditionsPayload?)
