/*
 * Declares the data operations behind the Salom card, credits, tips, profile and identification
 * features. Two styles sit side by side: suspend functions return a single value, whether a
 * Result, a nullable model or a pair, while Flow functions stream Resource states that start with
 * Loading for the UI to observe. Paged history calls take a page index and a page size, and QR and
 * payment calls choose their endpoint by whether a crc is present.
 */
package tj.alif.mobi.salom.data.remote

import java.io.File

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.model.credit.CreditDetailInfo
import tj.alif.mobi.core.model.credit.CreditsPayment
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.credit.Payment
import tj.alif.mobi.core.model.credit.Penalty
import tj.alif.mobi.core.model.credit.TipsLimit
import tj.alif.mobi.core.model.credit.UserCreditsHistory
import tj.alif.mobi.core.model.credit.UserCreditsInfo
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.model.salom.IdentificationStatus
import tj.alif.mobi.core.model.salom.OpenSalomConditionsModel
import tj.alif.mobi.core.model.salom.OpenSalomDocsModel
import tj.alif.mobi.core.model.salom.OrderData
import tj.alif.mobi.core.model.salom.SalomCardModel
import tj.alif.mobi.core.model.salom.SalomModel
import tj.alif.mobi.core.model.salom.SalomOrder
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.core.network.retrofit.GetTipsParams

interface SalomRepository {


    /**
     * In SalomRepositoryImpl the JSON params are sent as they are, and the parsed body is
     * returned, or null when the response has none.
     */
    suspend fun orderSalomCardLegacy(params: JSONObject): SalomModel?
    suspend fun orderSalom(data: OrderData): Result<Boolean>
    suspend fun salomStatus(): Result<SalomCardModel>
    suspend fun salomOrderStatus(): Result<SalomOrder?>
    /**
     * The first element is true when a card exists and false when there is none; it is null on
     * failure, with the cause in the second element.
     */
    suspend fun hasSalom(): Pair<Boolean?, Exception?>
    suspend fun infoCardSalom(): SalomCardModel?

    suspend fun activateSalom(otp: String): SalomResult?
    suspend fun payViaSalom(params: JSONObject, crc: String): SalomResult?


    fun getCreditDetailInfoModel(id: String): Flow<Resource<CreditDetailInfo>>

    fun getLimitsService(): Flow<Resource<LimitsService>>

    fun getUserTipsLimit(): Flow<Resource<TipsLimit>>

    fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>>
    fun getProfileFlow(): Flow<Resource<ProfilePayload>>

    fun getCreditPayments(id: String): Flow<Resource<List<Payment>>>

    /**
     * page is zero-based: rows start at page * pageSize, so page 2 with size 20 skips 40 rows.
     */
    suspend fun getCreditsPaymentsHistory(
        page: Int,
        pageSize: Int
    ): Result<List<CreditsPayment>>
    suspend fun getCreditHistory(
        page: Int,
        pageSize: Int
    ): Result<List<UserCreditsHistory>>


    fun getCreditPenalties(id: String): Flow<Resource<List<Penalty>>>
    fun getTipsLimit(): Flow<Resource<Boolean>>
    fun getUserTipsCards(): Flow<Resource<List<TipsCard>>>
    fun getTips(params: GetTipsParams): Flow<Resource<Boolean>>

    fun getOpenSalomConditions(): Flow<Resource<OpenSalomConditionsModel>>
    fun getOpenSalomDocs(): Flow<Resource<OpenSalomDocsModel>>
    fun uploadFileForSalomLimit(file: File): Flow<Resource<Boolean>>
    fun getIdentificationStatus(): Flow<Resource<IdentificationStatus>>

    /**
     * A non-empty crc selects the newer request built from crc, terminalId and billNumber;
     * otherwise only invoiceID is used.
     */
    suspend fun getQrCondition(invoiceID: String, crc: String, terminalId: String?, billNumber: String?): SalomConditions?
    suspend fun getServiceConditions(serviceID: String): SalomConditions?

}
