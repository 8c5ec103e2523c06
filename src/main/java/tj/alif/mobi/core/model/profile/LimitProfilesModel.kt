/*
 * Response wrapping a code, a message and a nullable list of limit profile entries.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class LimitProfilesModel(
    val code: Int,
    val message: String,
    val payload: List<LimitProfilesPayload>?
)
