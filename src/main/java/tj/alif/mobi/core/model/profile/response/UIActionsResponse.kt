/*
 * Describes one action by name, with optional field names and nested sub-payload groups; either
 * list may be null.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class UIActionsResponse (
	val action: String,
	val fields: List<String>?,
	val payload: List<UISubPayloadResponse>?
)
