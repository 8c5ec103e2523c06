/*
 * Makes sure FAQ entries are cached once, then exposes them as a flow from the installment
 * repository.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.FaqUseCase

class FaqUseCaseImpl @Inject constructor(
    private val installmentRepository: InstallmentRepository
): FaqUseCase {
    /**
     * Skips the cache call when FAQ data already exists, so repeated calls leave the existing
     * cache as it is.
     */
    override suspend fun checkAndLoadFaq() {
        if (installmentRepository.hasFaq()) {
            return
        }
        installmentRepository.cacheFaq()
    }

    override fun getFaq(): Flow<List<FaqPayload>> {
        return installmentRepository.getFaq()
    }
}
