/*
 * Contract for fetching provider data by id as a result flow. It also has a synchronous lookup of
 * parent category ids from a category id and a supplied list.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel

interface GetProvidersByIdUseCase {

    operator fun invoke(id: Int): Flow<ResultData<ProviderPayloadModel?>>

    fun getParentCategoriesId(categoryId: Int, list: ArrayList<Int>): List<Int>
}
