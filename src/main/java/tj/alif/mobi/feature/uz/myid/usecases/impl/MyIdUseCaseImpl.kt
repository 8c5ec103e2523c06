/*
 * Implements those operations on top of the profile, installment-profile and config repositories.
 * The suspend methods collect repository flows until they finish. The methods that return Flow
 * build cold flows that run on the IO dispatcher. identificationInInstallment uploads a picture
 * only after the config call returns code 200 and a picture is stored.
 */
package tj.alif.mobi.feature.uz.myid.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.domain.repositories.InstallmentProfileRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase

class MyIdUseCaseImpl @Inject constructor(
    private val profileRepository: IProfileRepository,
    private val installmentProfileRepository: InstallmentProfileRepository,
    private val configRepository: ConfigRepository
) : MyIdUseCase {

    override suspend fun checkIdentificationPictureAndUpload() {
        // Returns early when no picture is stored, so an upload is never started without one.
        if (profileRepository.hasIdentificationPicture().not()) return
        profileRepository.uploadIdentificationPicture().collect()
    }

    override fun identificationInInstallment(jsonObject: JSONObject): Flow<Boolean> = flow {
        // A null result, a code other than 200, or a missing picture each make the flow emit a
        // single false.
        configRepository.identification(jsonObject).also { infoModel ->
            if (infoModel == null || infoModel.code != 200 || !profileRepository.hasIdentificationPicture()) emit(false)
            else {
                emit(
                    profileRepository.uploadPicture()
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun saveIdentificationPicture(image: ByteArray) {
        profileRepository.savedIdentificationPicture(image).collect()
    }

    override fun sendToData(): Flow<Unit> = flow {
        // Emits Unit for each item from the send flow before filtering, so failed or loading
        // results also reach the collector.
        installmentProfileRepository.sendDataToNasiya().onEach {
                emit(Unit)
            }.filter {
                // Only successful results go on to change the installment state.
                it is Resource.Success
            }.onEach {
                installmentProfileRepository.changeSetDataToInstallmentState()
            }.collect()
    }.catch { }
        .flowOn(Dispatchers.IO)

}
