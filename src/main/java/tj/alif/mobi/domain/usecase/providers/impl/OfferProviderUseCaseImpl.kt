/*
 * Sends a JSON body to the provider repository's offer call and turns the reply into one
 * ResultData emission on the IO dispatcher. A code of 200 gives success with Unit, and anything
 * else gives an error.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.usecase.providers.OfferProviderUseCase

class OfferProviderUseCaseImpl(
    private val providerRepository: ProviderRepository
) : OfferProviderUseCase {

    override operator fun invoke(body: JSONObject): Flow<ResultData<Unit?>> = flow<ResultData<Unit?>> {
        val response = providerRepository.offerProviders(body)
        // This shadows the request parameter and holds the response only when its code is 200, so
        // a null response and a non-200 code both take the error branch.
        val body = response?.takeIf { it.code == 200 }

        if (body != null) {
            emit(ResultData.success(Unit))
        } else {
            // With a null response the Throwable gets a null message.
            emit(ResultData.error(Throwable(response?.message)))
        }
    }.catch {
        // errors are reported as an error result
        emit(ResultData.error(it))
    }.flowOn(Dispatchers.IO)
}
