/*
 * Downloads the act for an application through the credit repository and wraps it as a Resource.
 * Loading is emitted first through onStart, then either Success with the payload or Error with the
 * response message. The download runs on Dispatchers.IO.
 */
package tj.alif.mobi.installment.domain.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.ActPayload
import tj.alif.mobi.installment.data.repository.InstallmentCreditRepository
import tj.alif.mobi.installment.domain.InstallmentActUseCase

class InstallActUseCaseImpl @Inject constructor(private val creditRepository: InstallmentCreditRepository) :
    InstallmentActUseCase {
    override fun invoke(applicationId: Int): Flow<Resource<ActPayload>> = flow {
        val catalogResponse = creditRepository.downLoadAct(applicationId)
        // Success needs both code 200 and a non-null payload, so a null response, any other code
        // or a missing payload goes to Error.
        if (catalogResponse?.code == 200 && catalogResponse.payload != null) {
            emit(Resource.Success(catalogResponse.payload!!))
        } else {
            // A null response or a null message yields an error with an empty string.
            emit(Resource.Error(catalogResponse?.message ?: ""))
        }
    }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)
}
