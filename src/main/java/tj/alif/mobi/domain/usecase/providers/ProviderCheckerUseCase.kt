/*
 * Contract for checking an account with JSON parameters, where the suspend call returns a flow of
 * resource-wrapped check payloads.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.ProviderCheckPayload

interface ProviderCheckerUseCase {

    suspend fun checkAccount(params: JSONObject): Flow<Resource<ProviderCheckPayload?>>
}
