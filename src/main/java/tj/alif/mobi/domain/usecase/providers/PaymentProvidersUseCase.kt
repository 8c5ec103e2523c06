/*
 * Contract for searching providers by text, returned as a result flow, and for listing a
 * category's providers as a plain flow, optionally with service names.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.BaseProvider

interface PaymentProvidersUseCase {

    fun searchProvider(search: String): Flow<ResultData<List<BaseProvider>>>

    fun getProviders(categoryId: Int, withServiceName: Boolean): Flow<List<BaseProvider>>

}
