/*
 * Holds one entry with all-nullable fields; sectionOrder is -1 unless the caller passes a value.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class FaqPayload(
	val sectionID: Int?,
	val section: String?,
	val question: String?,
	val answer: String?,
	val screen: String?,
	val sectionOrder: Int? = -1
)
