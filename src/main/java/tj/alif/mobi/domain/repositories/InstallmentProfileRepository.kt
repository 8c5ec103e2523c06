/*
 * Declares the installment profile contract: reading the profile as a bare flow or wrapped in
 * Resource, sending document data, and changing a local state.
 */
package tj.alif.mobi.domain.repositories

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.profile.ProfileModel

interface InstallmentProfileRepository {
    fun getProfileMobi() : Flow<ProfileModel>
    fun getMobiProfile() : Flow<Resource<ProfileModel>>
    fun sendDataToNasiya() : Flow<Resource<InstallmentSendingDocModel>>
    fun changeSetDataToInstallmentState()
}
