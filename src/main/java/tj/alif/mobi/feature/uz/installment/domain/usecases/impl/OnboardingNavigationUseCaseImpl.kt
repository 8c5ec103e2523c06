/*
 * Decides which onboarding screen comes next and emits it as NavigationData. Each collection first
 * emits a LOADING state, then fetches requirements from the auth repository and emits exactly one
 * more state. Response code 1574 leads to MY_ID or MANUAL_IDENTIFICATION. Code 1200 or a missing
 * requirements list leads to ERROR. An unmet MY_ID requirement leads to MY_ID. Otherwise the app
 * is loaded and the first unmet step from the ordered step queue is chosen, falling back to
 * REVIEW.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import java.util.Queue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.feature.uz.installment.data.models.common.NavigationData
import tj.alif.mobi.feature.uz.installment.domain.repositories.AuthRepository
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase

internal class OnboardingNavigationUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val profileRepository: IProfileRepository,
    private val installmentRepository: InstallmentRepository
) : OnboardingNavigationUseCase {
    private suspend fun cacheApp() {
        installmentRepository.loadApp()
    }

    private fun findRequirement(
        requirements: List<InstallmentRequirementsData>,
        requirement: Requirements,
    ): InstallmentRequirementsData? {
        // Keys are compared with the lowercased enum name, so Requirements.MY_ID only matches an
        // entry whose key is "my_id".
        val key = requirement.name.lowercase()
        // An entry counts only when required is true and value is false, so a null in either flag
        // never matches.
        return requirements.firstOrNull { it.key == key && it.required == true && it.value == false }
    }

    // Returns the first step from the queue that is still required and unmet, or REVIEW when none is left
    private fun getActiveRequirements(
        queue: Queue<Requirements>,
        requirements: List<InstallmentRequirementsData>
    ): Requirements {
        // poll removes each checked step from the queue, so the recursion ends once the queue is
        // empty.
        val requirement = queue.poll() ?: return Requirements.REVIEW
        val found = findRequirement(requirements, requirement)
        return if (found != null) requirement else getActiveRequirements(queue, requirements)
    }

    override operator fun invoke(myIdTryCount: Int): Flow<NavigationData> = flow {
        var data = NavigationData("", Requirements.LOADING, null)
        emit(data)

        val response = authRepository.getRequirements()
        val requirements = response?.payload?.requirements
        // The fetched list is carried by copy into every state emitted after this point, error
        // states included.
        data = data.copy(requirements = requirements)

        if (response?.code == 1574) {
            // With a try count of 3 or more, the user goes to manual identification; with 2 or
            // fewer, the user goes back to MY_ID.
            val requirement =
                if (myIdTryCount >= 3) Requirements.MANUAL_IDENTIFICATION else Requirements.MY_ID

            data = data.copy("", requirement)
            emit(data)
            return@flow
        }

        if (response?.code == 1200) {
            // This ERROR state carries the server's message, while the other error path below
            // sends an empty message.
            data = data.copy(response.message, Requirements.ERROR)
            emit(data)
            return@flow
        }

        // This check runs after the code branches, so a 1574 or 1200 response is routed even when
        // it has no payload.
        if (requirements == null) {
            data = data.copy("", Requirements.ERROR)
            emit(data)
            return@flow
        }

        val requirement = findRequirement(requirements, Requirements.MY_ID)

        if (requirement != null) {
            data = data.copy("", Requirements.MY_ID)
            emit(data)
            return@flow
        }

        // The app is loaded only after MY_ID is satisfied and before the step queue is read.
        cacheApp()

        // The returned queue is consumed by getActiveRequirements, which polls items out of it as
        // it searches.
        val steps = authRepository.getRequirementsStep(true)
        val activeRequirements = getActiveRequirements(steps, requirements)
        data = data.copy("", activeRequirements)
        emit(data)
    }
}
