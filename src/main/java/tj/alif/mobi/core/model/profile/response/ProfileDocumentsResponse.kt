/*
 * Wraps a code and a message around the list of profile document entries.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class ProfileDocumentsResponse(
	val code: Int,
	val message: String,
	val payload: List<ProfileDocumentsPayloadResponse>
)
