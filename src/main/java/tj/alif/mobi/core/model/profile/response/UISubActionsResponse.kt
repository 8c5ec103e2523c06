/*
 * Carries only an action name, the innermost level of the UI action tree.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class UISubActionsResponse (
	val action: String
)
