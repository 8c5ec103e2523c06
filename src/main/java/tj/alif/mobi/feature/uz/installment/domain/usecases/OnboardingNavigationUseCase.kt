package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.NavigationData

/**
 * Finds the identification step the client must pass next (from the server's requirements), emitting
 * LOADING first and then the step; after [myIdTryCount] failed MyID tries the manual passport step.
 */
interface OnboardingNavigationUseCase {
    operator fun invoke(myIdTryCount: Int = 0): Flow<NavigationData>
}
