/*
 * Declares operations for resolving navigation, generating and clearing cached step data, logging
 * out, reading the cached profile and installment card, sending the profile for review and
 * clearing status.
 */
package tj.alif.mobi.installment.domain

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.installment.data.models.NavigationData

interface InstallmentMainUseCase {
    /**
     * Callers that omit the argument pass false for needUpdate.
     */
    fun findNavigation(needUpdate: Boolean = false): Flow<NavigationData>
    suspend fun generateStepIdentification()
    suspend fun clearCache()
    fun logOut(): Flow<Boolean>
    /**
     * The profile flow may emit null.
     */
    fun getCachedProfile():Flow<ProfileData?>
    fun sendToReview(): Flow<Resource<InstallmentProfileModel>>
    fun clearStatus()
    fun findInstallmentCard(): Flow<CardPayload?>
}
