/*
 * Contract for the installment sign-in and requirements flow. It mixes blocking setters and
 * getters, suspend calls that return one result, and one cold Flow for the phone-change step.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import java.util.Queue

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsModel
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileData

interface AuthRepository {
    fun changeSetDataToInstallmentState(state: Boolean)
    /**
     * Returns the steps as a Queue, so callers take them one at a time. The flag is passed
     * straight to the implementation.
     */
    fun getRequirementsStep(isRecreate: Boolean): Queue<Requirements>
    /**
     * A null result means no requirements model came back, and callers must handle that case.
     */
    suspend fun getRequirements(): InstallmentRequirementsModel?
    suspend fun getAuthorize(passportId: String = ""): MessageData
    /**
     * Unlike the other calls, this one returns a Flow. Nothing runs until it is collected, and
     * progress or errors arrive as Resource values.
     */
    fun changePhoneNumberAuthorize(): Flow<Resource<Int>>
    suspend fun getProfile(): ProfileData
    suspend fun sendData(): InstallmentSendingDocModel?
}
