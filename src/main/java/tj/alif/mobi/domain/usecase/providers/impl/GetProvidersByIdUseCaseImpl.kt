/*
 * Resolves a provider by id by trying the repository's cache first and falling back to a network
 * call. It also walks a category's parent chain through the cached categories. invoke emits one
 * ResultData on IO and turns any thrown exception into an error.
 */
package tj.alif.mobi.domain.usecase.providers.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.provider.toProvidersPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

class GetProvidersByIdUseCaseImpl @Inject constructor(private val providerRepository: ProviderRepository) :
    GetProvidersByIdUseCase {

    override operator fun invoke(id: Int): Flow<ResultData<ProviderPayloadModel?>> {
        return flow<ResultData<ProviderPayloadModel?>> {
            val cashedResult = providerRepository.getCachedProvidersById(id)
            if (cashedResult != null) {
                // On a cache hit, the result is wrapped with an empty second argument and no
                // network request is made.
                emit(ResultData.Success(ProviderPayloadModel(cashedResult.toProvidersPayload(), "")))
            } else {
                val response = providerRepository.getProvidersByIdAsync(id)
                val data = response.body()

                // Success needs a body, a code of 200 in it and a non-null payload. Otherwise the
                // body's message, or null when there is no body, becomes the error text.
                if (data != null && data.code == 200 && data.payload != null) emit(
                    ResultData.success(
                        data.payload!!
                    )
                )
                else emit(ResultData.error(Throwable(data?.message)))
            }
        }.catch { emit(ResultData.error(it)) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Appends categoryId and then each ancestor, so 5 with parent 2 with parent 0 gives [5, 2]. Id
     * 0 ends the walk, and so does an uncached category. The given list is mutated and returned.
     */
    override fun getParentCategoriesId(categoryId: Int, list: ArrayList<Int>): List<Int> {
        return if (categoryId == 0) list else {
            list.add(categoryId)
            val category = providerRepository.getCachedCategoryById(categoryId)
            getParentCategoriesId(
                category?.parent ?: 0,
                list
            )
        }
    }

}
