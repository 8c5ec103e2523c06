package tj.alif.mobi.salom.data.remote

import java.io.File
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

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
import tj.alif.mobi.core.model.salom.SalomData
import tj.alif.mobi.core.model.salom.SalomModel
import tj.alif.mobi.core.model.salom.SalomOrder
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.core.network.retrofit.GetTipsParams
import tj.alif.mobi.salom.data.enums.TipsPopUpReason

/**
 * Most members delegate to extension functions; profileApi is internal so the upload extension in
 * its own file can reach it.
 */
class SalomRepositoryImpl @Inject constructor(
    private val salomApi: SalomApi,
    private val creditsApi: CreditsApi,
    internal val profileApi: ProfileApi,
    private val unauthenticated: String,
    private val authenticated: String,
    private val preferences: Preferences,
) : tj.alif.mobi.salom.data.remote.SalomRepository {

    /**
     * await() suspends until the call completes and rethrows its failure instead of returning
     * Result.
     */
    override suspend fun orderSalomCardLegacy(): SalomModel = cardLegacy().await()

    override suspend fun orderSalom(data: OrderData): Result<Boolean> =
        orderSalomImpl(data)

    override suspend fun salomStatus(): Result<SalomCardModel> =
        salomStatusImpl()

    override suspend fun salomOrderStatus(): Result<SalomOrder> =
        salomOrderStatusImpl()

    override suspend fun hasSalom(): Pair<Boolean, Exception?> =
        hasSalomImpl()

    /**
     * Like the legacy order, failures surface as exceptions from await().
     */
    override suspend fun infoCardSalom(): SalomCardModel =
        card().await()

    /**
     * emptyFlow completes without emitting, so collectors receive neither Loading nor any result.
     */
    override fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>> =
        emptyFlow()

    override fun getProfileFlow(): Flow<Resource<ProfilePayload>> = profileFlow()

    override fun getCreditDetailInfoModel(id: String): Flow<Resource<CreditDetailInfo>> =
        emptyFlow()

    override suspend fun getCreditsPaymentsHistory(
        page: Int,
        pageSize: Int
    ): Result<List<CreditsPayment>> = creditsPaymentsHistoryImpl(page, pageSize)

    override suspend fun getCreditHistory(
        page: Int,
        pageSize: Int
    ): Result<List<UserCreditsHistory>> = creditHistoryImpl(page, pageSize)

    override fun getCreditPayments(id: String): Flow<Resource<List<Payment>>> = creditPaymentsImpl(id)

    override fun getCreditPenalties(id: String): Flow<Resource<List<Penalty>>> = creditPenaltiesImpl(id)

    override fun getLimitsService(): Flow<Resource<LimitsService>> = limitsService()

    override fun getUserTipsLimit(): Flow<Resource<TipsLimit>> {
        return emptyFlow()
    }

    override fun getTipsLimit(): Flow<Resource<Boolean>> = emptyFlow()
    override fun getUserTipsCards(): Flow<Resource<List<TipsCard>>> = emptyFlow()
    override fun getTips(params: GetTipsParams): Flow<Resource<Boolean>> = emptyFlow()

    /**
     * Returns the same shared cold flow on every call, and each collection emits Loading again.
     */
    override fun getOpenSalomConditions(): Flow<Resource<OpenSalomConditionsModel>> =
        emptyOpenSalomConditions

    override fun getOpenSalomDocs(): Flow<Resource<OpenSalomDocsModel>> = emptyOpenSalomDocsResources

    override fun uploadFileForSalomLimit(file: File): Flow<Resource<Boolean>> = uploadFileForSalomLimitImpl(file)

    /**
     * Emits Loading once and completes, so collectors never get Success or Error here.
     */
    override fun getIdentificationStatus(): Flow<Resource<IdentificationStatus>> {
        return flow { emit(Resource.Loading()) }
    }

    override suspend fun activateSalom(
        otp: String
    ): SalomResult = getActivationSalom(otp)

    override suspend fun payViaSalom(params: JSONObject, crc: String): SalomResult
        = payViaSalomImpl(params, crc)

    override suspend fun getQrCondition(invoiceID: String, crc: String, terminalId: String, billNumber: String): SalomConditions
        = getQrConditionImpl(invoiceID, crc, terminalId, billNumber)

    override suspend fun getServiceConditions(serviceID: String): SalomConditions
        = getServiceConditionsImpl(serviceID)
}

/**
 * File-level mutable state shared by every caller in the process; null until something assigns it.
 */
var salomData: SalomData? = null
/**
 * Starts as UNKNOWN, and every reader sees the last value written to it.
 */
var tipsPopUpReason: TipsPopUpReason = TipsPopUpReason.UNKNOWN
