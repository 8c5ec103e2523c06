/*
 * Contract for the top payments list: invoking it yields a result flow of providers, and a
 * separate flow gives a cached version that may be null.
 */
package tj.alif.mobi.domain.usecase.providers

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.ProvidersPayload

interface GetTopPaymentsUseCase {

    operator fun invoke(): Flow<ResultData<List<ProvidersPayload>>>

    fun cachedTopPayments(): Flow<ResultData<List<ProvidersPayload>>?>

}
