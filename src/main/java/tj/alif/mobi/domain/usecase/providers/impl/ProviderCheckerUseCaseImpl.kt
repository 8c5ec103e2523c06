/*
 * Checks an account by sending JSON params to the checker repository and reports the outcome as a
 * Resource stream. Each collection first emits Loading from onStart. It then runs the repository
 * call and emits one Success or one Error.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.ProviderCheckPayload
import tj.alif.mobi.domain.data.providers.ProviderCheckerRepository
import tj.alif.mobi.domain.usecase.providers.ProviderCheckerUseCase

class ProviderCheckerUseCaseImpl @Inject constructor(
    private val providerCheckerRepository: ProviderCheckerRepository
) : ProviderCheckerUseCase {

    override suspend fun checkAccount(params: JSONObject): Flow<Resource<ProviderCheckPayload?>> =
        flow {
            val model = providerCheckerRepository.checkAccount(params = params)

            // Code 200 gives Success with the payload, which may itself be null. A null model or
            // any other code gives Error with the model's message, or an empty string when there
            // is none.
            if (model?.code == 200) {
                emit(Resource.Success(model.payload))
            } else {
                emit(Resource.Error(message = model?.message.orEmpty()))
            }
        }
            .onStart { emit(Resource.Loading<ProviderCheckPayload?>()) }
}
