/*
 * Carries a d3 URL, which is empty by default but nullable, together with nullable form data given
 * as AdditionalParamsPayload entries.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep
import tj.alif.mobi.core.model.card.AdditionalParamsPayload

@Keep
data class TransactionD3Model(
    val d3Url: String? = "",
    val d3FormData: List<AdditionalParamsPayload>?
)
