/*
 * Declares profile operations: reading and setting the cashback flag, and streaming profile data.
 */
package tj.alif.mobi.domain.usecase.profile

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.common.ProfileData

interface ProfileUseCase {

    fun getCashBackStatus(): Flow<Boolean>

    suspend fun setCashBackStatus(status: Boolean): Unit

    fun getProfile(): Flow<ProfileData>

}
