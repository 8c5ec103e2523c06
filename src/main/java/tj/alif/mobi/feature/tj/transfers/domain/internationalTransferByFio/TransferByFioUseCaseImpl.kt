/*
 * Implements the transfer use case by wrapping repository calls in Flows. The city and passport
 * requests each run once per collection and emit a single value: Resource.Success when the
 * response code is 200, otherwise Resource.Error carrying the response message. Verification
 * instead maps every profile emission from the repository to a boolean.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.TransferDestinationPayload
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository

class TransferByFioUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val profileRepository: IProfileRepository
) : TransferByFioUseCase {

    override fun getCities(): Flow<Resource<TransferDestinationPayload>> =
        flow {
            val response = paymentRepository.getCities()
            // Success needs both code 200 and a payload, so a 200 response with a null payload
            // still becomes an Error.
            if(response?.code == 200 && response.payload != null){
                emit(Resource.Success(response.payload!!))
            }else{
                emit(Resource.Error(response?.message.toString()))
            }
        }

    override fun isProfileVerified(): Flow<Boolean> {
        return profileRepository.getProfile()!!.map {
            if(it?.code == 200 && it.profileData != null){
                // True when either flag holds, so a profile that is not verified but has a
                // processed passport still counts as verified.
                it.profileData!!.verified || it.profileData!!.extraInfo.IsPassportProcessed
            }
            else false
        }
    }

    override fun savePassport(params: JSONObject): Flow<Resource<SimpleModel>> =
        flow {
            val response = paymentRepository.savePassport(params)
            if(response?.code == 200){
                emit(Resource.Success(response))
            }else{
                emit(Resource.Error(response?.message.toString()))
            }
        }

}
