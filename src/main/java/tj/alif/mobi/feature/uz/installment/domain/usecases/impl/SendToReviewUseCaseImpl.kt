/*
 * Submits the onboarding application for review and turns the repository response into one
 * ResultData, success or error, emitted on each collection.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase

internal class SendToReviewUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
) : SendToReviewUseCase {

    override operator fun invoke(): Flow<ResultData<Unit>> = flow {
        val response = onboardingRepository.sendToReview()
        // Only code 200 counts as success; any other code becomes an error that carries the
        // response message.
        if (response.code == 200) {
            emit(ResultData.success(Unit))
        } else {
            emit(ResultData.error(Throwable(response.message)))
        }
    }
}
