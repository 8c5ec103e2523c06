/*
 * Holds the UI payload's list of more sections, each with its own actions; the list may be null.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class UiPayloadResponse (
	val more: List<UiMoreResponse>?
)
