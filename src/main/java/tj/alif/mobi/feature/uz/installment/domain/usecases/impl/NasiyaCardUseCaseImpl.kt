/*
 * Exposes the installment cards held by the onboarding repository as a cold flow that emits a
 * single list each time it is collected.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.NasiyaCardUseCase

internal class NasiyaCardUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
) : NasiyaCardUseCase {

    override fun getCards(): Flow<List<InstallmentCard>> = flow {
        // A null result from the repository is turned into an empty list, so collectors never
        // receive null.
        emit(onboardingRepository.getInstallmentCard() ?: emptyList())
    }
}
