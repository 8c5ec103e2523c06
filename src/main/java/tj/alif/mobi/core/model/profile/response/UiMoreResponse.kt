package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

/**
 * Like the nested lists, payload may be null (a section without actions); readers take null as no actions.
 */
@Keep
data class UiMoreResponse (
	val payload: List<UIActionsResponse>?,
	val section: String
)
