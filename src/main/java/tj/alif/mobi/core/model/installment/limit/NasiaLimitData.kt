/*
 * Plain holder for a limit record whose fields are all nullable, so any of them may be null.
 */
package tj.alif.mobi.core.model.installment.limit

import androidx.annotation.Keep

@Keep
data class NasiaLimitData(
    val id: Long?,
    val userID: Long?,
    val limit: Long?,
    val positionOrder: Int?,
    val mainScreenImg: String?,
    val cardDesignImg: String?,
    val createdAt: String?,
    val updateAt: String?,
    val limitsProfileID: Long?
)
