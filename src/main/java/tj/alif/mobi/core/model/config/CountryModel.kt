/*
 * Wraps a response code, message and optional countries payload, all private.
 */
package tj.alif.mobi.core.model.config

data class CountryModel(
    private val code: Int,
    private val message: String,
    private val payload: CountriesPayload?
)
