/*
 * Implements PrivacyUseCase. Each change call first passes the new state to IProfileRepository,
 * then reads the entries for the fixed "privacy" action and re-emits them, so the caller receives
 * the privacy list rather than a bare success flag. flowOn runs the whole sequence on
 * Dispatchers.IO, and nothing happens until the returned Flow is collected. Plain lookups by
 * action name are passed through unchanged.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.model.common.PrivacyData
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.PrivacyUseCase

internal class PrivacyUseCaseImpl(
    private val repository: IProfileRepository
) : PrivacyUseCase {

    override fun changeBiometricState(state: Boolean): Flow<List<PrivacyData>> {
        return flow {
            // Called before the privacy list is read; if this call throws, the flow fails and
            // nothing is emitted.
            repository.changeBiometricState(state)
            // Always reads the "privacy" action, whichever toggle changed, and every value that
            // Flow produces is forwarded to the caller.
            val data = repository.getPrivacyByAction("privacy")
            data.collect {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun changeShowCardBalanceState(state: Boolean): Flow<List<PrivacyData>> {
        return flow {
            repository.changeCardBalanceState(state)
            val data = repository.getPrivacyByAction("privacy")
            data.collect {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun changeShowDepositBalanceState(state: Boolean): Flow<List<PrivacyData>> {
        return flow {
            repository.changeDepositBalanceState(state)
            val data = repository.getPrivacyByAction("privacy")
            data.collect {
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>> {
        return repository.getPrivacyByAction(actionName)
    }
}
