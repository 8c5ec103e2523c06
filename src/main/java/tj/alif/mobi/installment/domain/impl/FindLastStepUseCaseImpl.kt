/*
 * Emits one Boolean per collection, telling whether the most recently cached step identification
 * equals any of the given requirements. The cache is read from the identification repository on
 * Dispatchers.Default.
 */
package tj.alif.mobi.installment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.domain.FindLastStepUseCase

class FindLastStepUseCaseImpl @Inject constructor(private val identificationRepository: InstallmentIdentificationRepository):
    FindLastStepUseCase {

    override fun invoke(vararg requirements: Requirements): Flow<Boolean> {
        return flow {
            val identifications = identificationRepository.getCachedStepIdentifications()
            // An empty cache emits false and returns early, because last() would throw
            // NoSuchElementException.
            if (identifications.isEmpty()) {
                emit(false)
                return@flow
            }
            // Only the final entry is compared, and with no requirements passed any() is false.
            // For example, cache [A, B] with requirements (A) emits false.
            if (requirements.any { identifications.last() == it }) {
                emit(true)
            }else{
                emit(false)
            }
        }.flowOn(Dispatchers.Default)
    }
}
