/*
 * Wraps a single provider name as a request object that @Keep protects from shrinking.
 */
package tj.alif.mobi.uz.payment.data.model

import androidx.annotation.Keep

@Keep
data class OfferProviderRequest(
    val providerName : String
)
