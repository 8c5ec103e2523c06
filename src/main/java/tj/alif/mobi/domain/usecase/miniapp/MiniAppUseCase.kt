/*
 * Declares the mini-app queries: a full list wrapped in ResultData, a single lookup by id, and a
 * cached lookup by id.
 */
package tj.alif.mobi.domain.usecase.miniapp

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.superapp.MiniAppPayload

interface MiniAppUseCase {
    fun getMiniApp(): Flow<ResultData<List<MiniAppPayload>>>
    fun findMiniApp(id: String): Flow<MiniAppPayload>

    fun getCachedMiniAppById(id: String): Flow<ResultData<MiniAppPayload>>
}
