/*
 * Sits at the top of the UI tree with a code, a message and a nullable payload; unlike the nested
 * types, its properties are var and can be reassigned after construction.
 */
package tj.alif.mobi.core.model.profile.response

import androidx.annotation.Keep

@Keep
data class UiResponse (
	var code: Int,
	var message: String,
	var payload: UiPayloadResponse?
)
