/*
 * Groups sub-actions under one action's payload entry, and this list too may be null.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class UISubPayloadResponse (
	val payload: List<UISubActionsResponse>?
)
