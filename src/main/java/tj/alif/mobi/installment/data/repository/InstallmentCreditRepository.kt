/*
 * Declares the credit data contract. The details and penalty lookups, keyed by credit id, return
 * flows of Resource-wrapped results. The act download is a one-shot suspend call, keyed by
 * application id, whose response may be null.
 */
package tj.alif.mobi.installment.data.repository

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.ActPayload
import tj.alif.mobi.core.model.installment.Installment
import tj.alif.mobi.core.model.installment.InstallmentPenalty
import tj.alif.mobi.core.model.praytime.response.BaseResponse

interface InstallmentCreditRepository {
    suspend fun getInstallmentCreditDetails(creditId: Int): Flow<Resource<Installment>>
    suspend fun getInstallmentCreditPenalty(creditId: Int): Flow<Resource<List<InstallmentPenalty>>>
    suspend fun downLoadAct(applicationId: Int): BaseResponse<ActPayload>?
}
