/*
 * Applies privacy setting changes through ProfileRepository and returns the resulting "privacy"
 * PrivacyData lists as flows, with the change methods running on Dispatchers.IO.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.model.common.PrivacyData
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.PrivacyUseCase

class PrivacyUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository
) : PrivacyUseCase {
    /**
     * The write runs before the "privacy" list is collected, so emitted lists follow the change.
     * Nothing runs until the flow is collected, and each new collection repeats the write.
     */
    override fun changeBiometricState(state: Boolean): Flow<List<PrivacyData>> = flow {
        repository.changeBiometricState(state)
        repository.getPrivacyByAction("privacy").collect {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    override fun changeShowCardBalanceState(state: Boolean): Flow<List<PrivacyData>> = flow {
        repository.changeCardBalanceState(state)
        repository.getPrivacyByAction("privacy").collect {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    override fun changeShowDepositBalanceState(state: Boolean): Flow<List<PrivacyData>> = flow {
        repository.changeDepositBalanceState(state)
        repository.getPrivacyByAction("privacy").collect {
            emit(it)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the repository flow unchanged, without flowOn, so it runs in the collector's
     * context.
     */
    override fun getPrivacyByAction(actionName: String): Flow<List<PrivacyData>> {
        return repository.getPrivacyByAction(actionName)
    }

}
