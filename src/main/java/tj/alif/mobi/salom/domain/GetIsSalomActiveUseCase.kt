/*
 * Reports the service's activation state as a flow: it always emits Loading first, then exactly
 * one Error or Success built from a single repository status call.
 */
package tj.alif.mobi.salom.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.salom.data.remote.SalomRepository

class GetIsSalomActiveUseCase @javax.inject.Inject constructor(private val salomRepository: SalomRepository) {

  operator fun invoke(): Flow<Resource<ActivationModel>> = flow {
    emit(Resource.Loading())
    salomRepository.salomStatus()
      .onFailure {
        // A failure without a localized message still produces an Error, with the fixed fallback
        // text.
        emit(Resource.Error<ActivationModel>(it.localizedMessage ?: "Server error"))
      }
      .onSuccess {
        // A missing payload or null flag maps to false, and isBlocked mirrors the overdue flag.
        emit(
          Resource.Success(
            updatedModel = ActivationModel(
              isActive = it.payload?.active == true,
              isBlocked = it.payload?.overdue == true
            )
          )
        )
      }
  }

  data class ActivationModel(
    val isActive: Boolean,
    val isBlocked: Boolean
  )
}
