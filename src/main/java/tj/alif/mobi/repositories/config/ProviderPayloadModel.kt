/*
 * Wraps a single ProviderCategory under the property named Provider.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

import tj.alif.mobi.repositories.home.ProviderCategory

@Keep
data class ProviderPayloadModel (

    var Provider: ProviderCategory

)
