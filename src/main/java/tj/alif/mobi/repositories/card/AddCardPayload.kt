/*
 * Holds the international-card reply body: a link plus a list of extra key-value parameters.
 */
package tj.alif.mobi.repositories.card

import androidx.annotation.Keep

@Keep
data class AddCardPayload(
        val link: String,
        val additionalParams: List<AdditionalParamsPayload>
)
