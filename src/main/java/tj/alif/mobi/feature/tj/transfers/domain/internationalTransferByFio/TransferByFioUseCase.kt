/*
 * Declares the operations for this transfer flow: loading destination cities, checking profile
 * verification and saving passport data, each exposed as a Flow.
 */
package tj.alif.mobi.feature.tj.transfers.domain.internationalTransferByFio

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.payment.TransferDestinationPayload

interface TransferByFioUseCase {
    fun getCities(): Flow<Resource<TransferDestinationPayload>>
    fun isProfileVerified(): Flow<Boolean>
    fun savePassport(params: JSONObject): Flow<Resource<SimpleModel>>
}
