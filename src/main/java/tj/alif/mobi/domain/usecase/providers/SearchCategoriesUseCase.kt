/*
 * Contract for searching categories with a request object, returning a result flow whose payload
 * holds matching categories and providers.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest

interface SearchCategoriesUseCase {

    operator fun invoke(request: CategorySearchRequest): Flow<ResultData<CategoryPayload?>>

}
