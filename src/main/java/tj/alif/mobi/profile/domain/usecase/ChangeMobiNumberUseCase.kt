/*
 * Declares the operation that submits a ChangeMobiNumberBody and streams its outcome as a Flow of
 * Resource-wrapped InfoModel values.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody

interface ChangeMobiNumberUseCase {
    fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>>
}
