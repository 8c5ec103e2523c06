/*
 * Decides which identification screen the installment flow opens next and passes cache, profile,
 * logout and review calls through to repositories. findNavigation first emits a LOADING
 * placeholder and reads whether the installment profile is verified. For each requirements
 * response it then picks a destination from the response code, a MY_ID shortcut, or the first
 * pending entry of the repository's step queue. generateStepIdentification uses the same
 * pending-requirement test to cache every pending step. lastRequirements holds the most recent
 * requirements list and is replaced on each response.
 */
package tj.alif.mobi.installment.domain.impl

import java.util.Queue
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.enums.installment.Requirements.ERROR
import tj.alif.mobi.core.model.enums.installment.Requirements.MANUAL_IDENTIFICATION
import tj.alif.mobi.core.model.enums.installment.Requirements.MY_ID
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.praytime.PrayTimeRepository
import tj.alif.mobi.domain.repositories.InstallmentProfileRepository
import tj.alif.mobi.installment.data.models.NavigationData
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.repositories.card.CardRepository

class InstallmentMainUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val identificationRepository: InstallmentIdentificationRepository,
    private val installmentProfileRepository: InstallmentProfileRepository,
    private val installmentQuestionnaireRepository: InstallmentQuestionnaireRepository,
    private val profileRepository: IProfileRepository,
    private val configRepository: ConfigRepository,
    private val prayTimeRepository: PrayTimeRepository,
) : InstallmentMainUseCase {

    /**
     * Cleared and refilled on every requirements emission in findNavigation, including the
     * coded-response branches.
     */
    private val lastRequirements = mutableListOf<InstallmentRequirementsData>()

    // Returns the entry for the given requirement if it is required but not yet fulfilled.
    private fun findRequirement(
        requirements: List<InstallmentRequirementsData>,
        requirement: Requirements
    ): InstallmentRequirementsData? {
        return requirements.find {
            // The key is matched against the lowercased enum name, so MY_ID matches "my_id".
            // Explicit == true / == false checks mean a null required or value never counts as
            // pending.
            it.key == requirement.name.lowercase() && it.required == true && it.value == false
        }
    }

    // Takes the first step from the queue that is still pending; REVIEW once the queue is exhausted.
    private fun getActiveRequirements(
        queue: Queue<Requirements>,
        requirements: List<InstallmentRequirementsData>,
    ): Requirements {
        // poll removes the head, so the caller's queue is drained as it is searched. Recursion
        // depth is at most the queue length.
        val requirement = queue.poll() ?: return Requirements.REVIEW
        if (findRequirement(requirements, requirement) != null) {
            return requirement
        }
        // Example: with queue [A, B], A fulfilled and B pending, A is dropped, the call recurses,
        // and B is returned.
        return getActiveRequirements(queue, requirements)
    }

    override suspend fun clearCache() {
        configRepository.deleteAll()
        profileRepository.clearProfile()
        configRepository.clearCache()
    }

    override fun clearStatus() {
        installmentQuestionnaireRepository.saveCurrentMartialStatus(null)
        installmentQuestionnaireRepository.saveCurrentActivityAreaStatus(null)
    }

    /**
     * An exception from the card lookup is caught by the empty handler, so the flow completes
     * without emitting.
     */
    override fun findInstallmentCard() = flow {
        emit(cardRepository.getInstallmentCard())
    }.catch {
    }

    override fun findNavigation(needUpdate: Boolean) = flow<NavigationData> {
        // Every later emission copies this base, so unset fields keep these initial values.
        val navigationData = NavigationData("", Requirements.LOADING, null)
        emit(navigationData)

        var mobiInstallmentVerified = false
        // Fully collected before requirements are fetched. The last emitted profile wins, and a
        // null payload counts as unverified.
        installmentProfileRepository.getProfileMobi().collect { mobiProfile ->
            mobiInstallmentVerified = mobiProfile.payload?.verified ?: false
        }
        identificationRepository.getRequirements().collect {
            val requirements = it?.payload?.requirements
            lastRequirements.clear()
            lastRequirements.addAll(requirements ?: listOf())
            // Exactly three recorded MyID tries switch to MANUAL_IDENTIFICATION. Any other count,
            // including more than three, keeps MY_ID.
            if (it?.code == 1574) {
                val mobiTries = identificationRepository.getMyIdTryCount()
                val requirement = if (mobiTries == 3) MANUAL_IDENTIFICATION else MY_ID
                emit(navigationData.copy(nextNavigation = requirement, requirements = requirements))
                return@collect
            }
            // Checked before the null-list test, so a response with code 1200 shows its message as
            // a popup even when requirements are null.
            if (it?.code == 1200) {
                emit(
                    navigationData.copy(
                        popup = it.message,
                        nextNavigation = ERROR,
                        requirements = requirements,
                    )
                )
                return@collect
            } else if (requirements == null) {
                emit(navigationData.copy(nextNavigation = ERROR))
                return@collect
            }
            // A verified installment profile with MY_ID still pending bypasses the step queue.
            if (mobiInstallmentVerified && findRequirement(requirements, MY_ID) != null) {
                emit(
                    navigationData.copy(
                        nextNavigation = MY_ID, requirements = requirements
                    )
                )
                return@collect
            }

            // needUpdate is passed through. The returned queue is consumed by
            // getActiveRequirements.
            val requirementsStep = identificationRepository.getRequirementsStep(needUpdate)
            val nextNavigation = getActiveRequirements(requirementsStep, requirements)
            emit(
                navigationData.copy(
                    nextNavigation = nextNavigation, requirements = requirements
                )
            )
        }
    }

    override suspend fun generateStepIdentification() {
        var requirements: List<InstallmentRequirementsData>? = null
        // Only the last emitted response's requirements are kept.
        identificationRepository.getRequirements().collect {
            requirements = it?.payload?.requirements
        }
        // A null or empty list caches nothing, leaving any earlier cached steps untouched.
        if (requirements?.isNotEmpty() == true) {
            val requirementsStep = identificationRepository.getRequirementsStep(true)
            val identificationSteps = mutableListOf<Requirements>()
            try {
                // Unlike getActiveRequirements, this keeps every pending step in queue order. For
                // example, [A, B, C] with only B fulfilled caches [A, C].
                requirementsStep.forEach { requirement ->
                    val activeRequirement = requirements ?: listOf()
                    if (findRequirement(activeRequirement, requirement) != null) {
                        identificationSteps.add(requirement)
                    }
                }
                // Exceptions from matching or caching are caught here and not rethrown.
                identificationRepository.cacheStepIdentifications(identificationSteps)
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    override fun getCachedProfile(): Flow<ProfileData?> {
        return profileRepository.getCachedProfile()
    }

    override fun logOut(): Flow<Boolean> {
        return configRepository.logOut()
    }

    /**
     * Returns the repository's flow directly, so each collection starts a new submission.
     */
    override fun sendToReview(): Flow<Resource<InstallmentProfileModel>> {
        return installmentQuestionnaireRepository.sendQuestionnaireToReview()
    }
}
