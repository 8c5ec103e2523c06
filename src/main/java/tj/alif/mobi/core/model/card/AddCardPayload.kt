/*
 * Pairs a link with an optional list of additional parameter payloads.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class AddCardPayload(
    val link: String,
    val additionalParams: List<AdditionalParamsPayload>?
)
