/*
 * Holds a nullable phone, message and transaction_id, keeping the underscore property name as is.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentAttachCardPayload(
    val phone: String?,
    val message: String?,
    val transaction_id: Int?
)
