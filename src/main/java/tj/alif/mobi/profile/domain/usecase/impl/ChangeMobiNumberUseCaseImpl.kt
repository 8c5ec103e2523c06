/*
 * Implements ChangeMobiNumberUseCase by handing the request body straight to IProfileRepository
 * and returning its Flow unchanged. This class adds no mapping, threading or error handling of its
 * own.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.profile.ChangeMobiNumberBody
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.ChangeMobiNumberUseCase

internal class ChangeMobiNumberUseCaseImpl(
    private val repository: IProfileRepository
) : ChangeMobiNumberUseCase {
    override fun changeMobiNumber(body: ChangeMobiNumberBody): Flow<Resource<InfoModel>> {
        return repository.changeMobiNumber(body)
    }
}
