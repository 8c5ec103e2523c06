/*
 * Implements the mini-app queries by delegating to SuperAppRepository. The list is returned
 * exactly as the repository supplies it. Both id lookups wrap repository calls in new flows that
 * run on the IO dispatcher.
 */
package tj.alif.mobi.domain.usecase.miniapp

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.domain.data.superapp.SuperAppRepository

class MiniAppUseCaseImpl @Inject constructor(
    private val superAppRepository: SuperAppRepository
) : MiniAppUseCase {

    override fun getMiniApp(): Flow<ResultData<List<MiniAppPayload>>> {
        return superAppRepository.getMiniAppAsync()
    }

    /**
     * Emits exactly one value, whatever the repository returns for the id, and then completes.
     */
    override fun findMiniApp(id: String): Flow<MiniAppPayload> = flow {
        emit(superAppRepository.findMiniAppById(id))
    }.flowOn(Dispatchers.IO)

    override fun getCachedMiniAppById(id: String): Flow<ResultData<MiniAppPayload>> = flow {
        // Null cache values are skipped, so nothing is emitted until an entry exists. Each
        // non-null value is converted to the external model and emitted as a success.
        superAppRepository.getCachedMiniAppById(id)
            .filterNotNull()
            .onEach {
                emit(ResultData.success(it.asExternalModel()))
            }
            .collect()
    }.flowOn(Dispatchers.IO)

}
