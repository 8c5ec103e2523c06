/*
 * Holds a code, a message and an optional list of VisaInfo offers.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class VisaResponse(
	val code : Int,
	val message : String,
	val payload : List<VisaInfo>?
)
