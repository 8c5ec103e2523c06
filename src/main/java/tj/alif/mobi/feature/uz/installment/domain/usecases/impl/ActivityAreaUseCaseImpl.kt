/*
 * Implements the activity-area list by returning the Flow from
 * OnboardingRepository.getActivityArea() unchanged. It adds no mapping, dispatcher or error
 * handling, so collectors see exactly what the repository emits.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaUseCase

internal class ActivityAreaUseCaseImpl @Inject constructor(
    private val installmentRepository: InstallmentRepository,
    private val onboardingRepository: OnboardingRepository
) : ActivityAreaUseCase {

    /**
     * Any caching or hot or cold behaviour comes from the repository's Flow, not from this method.
     */
    override fun getActivityAreas(): Flow<List<ActivityAreaData>> =
        onboardingRepository.getActivityArea()
}
