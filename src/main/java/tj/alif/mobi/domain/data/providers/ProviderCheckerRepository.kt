/*
 * Declares one suspend account check that returns a provider check result or null.
 */
package tj.alif.mobi.domain.data.providers

import org.json.JSONObject

import tj.alif.mobi.core.model.payment.ProviderCheckModel

interface ProviderCheckerRepository {
    suspend fun checkAccount(params: JSONObject): ProviderCheckModel?
}
