/*
 * Searches categories through the provider repository and turns the response body into one
 * ResultData emission, run on the IO dispatcher. A 200 code with a payload gives success. Codes
 * 400 and 404 give an empty result that carries the server message. Any other case, or an
 * exception, gives an error.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.MessageData
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.usecase.providers.SearchCategoriesUseCase

class SearchCategoriesUseCaseImpl @Inject constructor(private val providerRepository: ProviderRepository) : SearchCategoriesUseCase {

    override fun invoke(request: CategorySearchRequest): Flow<ResultData<CategoryPayload?>> = flow<ResultData<CategoryPayload?>> {

        // body() can return null. A null model skips the first two branches and ends as an error
        // with a null message.
        val model = providerRepository.searchCategories(request).body()

        if (model?.code == 200 && model.payload != null) {
            // The payload is passed through rebaseImgUrls with its own baseurl, and the returned
            // value is what gets emitted.
            val payload = model.payload!!.rebaseImgUrls(model.payload!!.baseurl)
            emit(ResultData.success(payload))
        } else {
            // For example, code 200 with a null payload reaches this check but is neither 404 nor
            // 400, so it becomes an error.
            if (model != null && (model.code == 404 || model.code == 400)) {
                emit(ResultData.empty(MessageData.messageText(model.message)))
            } else {
                emit(ResultData.error(Throwable(model?.message)))
            }
        }
    }.catch { emit(ResultData.error(it)) }
        .flowOn(Dispatchers.IO)
}
