/*
 * Contract for fetching one category's data by id, as a flow of results with a nullable payload.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.CategoriesPayload

interface GetCategoryByIdUseCase {

    operator fun invoke(id: Int): Flow<ResultData<CategoriesPayload?>>
}
