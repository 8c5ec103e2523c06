/*
 * One status entry: an id, a text body, a key and an ordering number.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentApplicationStatus(
    val id: Int?,
    val body: String?,
    val key: String?,
    val order: Int?
)
