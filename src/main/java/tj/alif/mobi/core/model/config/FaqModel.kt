/*
 * Bundles a numeric code and message with an optional list of FaqPayload entries.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class FaqModel(
	val code: Int,
	val message: String,
	val payload: List<FaqPayload>?
)
