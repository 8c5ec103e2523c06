/*
 * Contract for loading, by parent id, the child categories and providers as a result flow.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoryPayload

interface GetCategoriesUseCase {

    operator fun invoke(parent: Int): Flow<ResultData<CategoryPayload?>>

}
