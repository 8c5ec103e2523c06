package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

/**
 * Unlike the nested lists, payload here is non-null, though it may be empty.
 */
@Keep
data class UiMoreResponse (
	val payload: List<UIActionsResponse>,
	val section: String
)
