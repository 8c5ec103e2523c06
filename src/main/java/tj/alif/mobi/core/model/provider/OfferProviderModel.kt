package tj.alif.mobi.core.model.provider

import androidx.annotation.Keep

/**
 * Answer of mobi/v1/providers/suggest: code 200 means the suggestion was accepted, otherwise
 * message tells why not.
 */
@Keep
data class OfferProviderModel(
    val code: Int,
    val message: String?
)
