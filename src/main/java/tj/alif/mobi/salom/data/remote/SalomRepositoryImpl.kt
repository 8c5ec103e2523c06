/*
 * Implements SalomRepository over the Salom, profile and identification Retrofit APIs, keeping a
 * local profile copy in ProfileDao and a splash title in shared preferences. Most Flow methods
 * emit Loading, await one deferred call, and then map the HTTP outcome and the body's code field
 * to Success, Empty or Error. Profile lookups read the DAO first and reach the network only when
 * nothing is stored, saving the fetched payload back. Card-info calls also write two top-level
 * variables, salomData and tipsPopUpReason, which other code reads through the accessor functions
 * at the end of the file.
 */
package tj.alif.mobi.salom.data.remote

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import java.io.File
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.entity.ProfileEntity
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
import tj.alif.mobi.core.model.profile.ProfileModel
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
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.performCommonRequestResult
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.GetTipsParams
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.LimitedDataRequestParams
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.SalomApi
import tj.alif.mobi.salom.data.enums.TipsPopUpReason

/**
 * All dependencies are injected. defaultPrefs is written only when a fetched profile has
 * limitsProfileId 1 or 4, and profileDao is both the cache that is read first and the store for
 * fetched profiles.
 */
class SalomRepositoryImpl @Inject constructor(
    private val salomApi: SalomApi,
    private val profileApi: ProfileApi,
    private val identificationApi: IdentificationApi,
    private val profileDao: ProfileDao,
    private val defaultPrefs: SharedPreferences
) : SalomRepository {
    /**
     * Returns the response body unchanged, which Retrofit leaves null when the HTTP call fails.
     */
    override suspend fun activateSalom(otp: String): SalomResult? =
        salomApi.activateSalomAsync(otp).await().body()

    /**
     * This is the mapping shared by several Flow methods. An HTTP failure gives Error with the
     * status message. On HTTP success, a body code of 200 or a missing code counts as OK, and the
     * payload becomes Success, or Empty when it is null. Any other code gives Error with the
     * body's message.
     */
    override fun getCreditDetailInfoModel(id: String): Flow<Resource<CreditDetailInfo>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadCreditDetailInfo(id).await()
        if (response.isSuccessful) {
            // A missing body also lands in the null branch, so it yields Empty rather than Error.
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            // The HTTP-level failure reports the response's status message as the error text.
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Offsets are computed from a zero-based page: page 3 with pageSize 10 requests rows 30 to 39.
     */
    override suspend fun getCreditHistory(
        page: Int,
        pageSize: Int
    ): Result<List<UserCreditsHistory>> {
        val response = salomApi.loadUserCreditHistory(
            LimitedDataRequestParams(
                rowsOffset = pageSize * page,
                rowsLimit = pageSize
            )
        ).await()
        // Turning the response into a Result is left to the shared helper, so error handling here
        // matches other paged calls that use it.
        return performCommonRequestResult(response)
    }

    /**
     * Uses the same Loading, Success, Empty and Error mapping as getCreditDetailInfoModel, applied
     * to the payments of the credit with this id.
     */
    override fun getCreditPayments(id: String): Flow<Resource<List<Payment>>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadPaymentPayments(id).await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Uses the same mapping as getCreditDetailInfoModel; a null payload list gives Empty, not an
     * empty Success.
     */
    override fun getCreditPenalties(id: String): Flow<Resource<List<Penalty>>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadPenalties(id).await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Pages exactly like getCreditHistory: offset is pageSize * page and limit is pageSize.
     */
    override suspend fun getCreditsPaymentsHistory(
        page: Int,
        pageSize: Int
    ): Result<List<CreditsPayment>> {
        val response = salomApi.loadPaymentsHistory(
            LimitedDataRequestParams(
                rowsOffset = pageSize * page,
                rowsLimit = pageSize
            )
        ).await()
        return performCommonRequestResult(response)
    }

    /**
     * The status is resolved in two stages. First, limitsProfileId from the cache-first getProfile
     * maps 1, 2 and 4 straight to identified states. Any other value, including a null payload,
     * falls through to the remote identification status check, which is called only in that case.
     */
    override fun getIdentificationStatus(): Flow<Resource<IdentificationStatus>> =
        flow {
            emit(Resource.Loading())
            val model = getProfile()
            when (model.code) {
                200 -> {
                    val status = when (model.payload?.limitsProfileId) {
                        1 -> IdentificationStatus.OfficeIdentified()
                        2 -> IdentificationStatus.OnlineIdentified()
                        4 -> IdentificationStatus.MaximumIdentified()
                        else -> null
                    }
                    if (status != null) {
                        emit(Resource.Success(status))
                    } else {
                        // When the status check returns no body, for example on an HTTP failure,
                        // the result is a generic Error.
                        when (val statusModel = profileApi.checkIdentificationStatusAsync(
                            Networking.getProfileUrlPath("remoteIdentification/status/check")
                        ).await().body()) {
                            null -> emit(Resource.Error("Error"))
                            else -> when (statusModel.code) {
                                200 -> {
                                    // Status strings are matched exactly and case-sensitively. A
                                    // missing status becomes the empty string and maps to Unknown,
                                    // as does an unrecognised value such as "pending".
                                    val result = when (statusModel.payload?.status.orEmpty()) {
                                        "Pending" -> IdentificationStatus.ApplicationPending()
                                        "Rejected" -> IdentificationStatus
                                            .ApplicationRejected(statusModel.payload?.comment.orEmpty())

                                        "Success" -> IdentificationStatus.ApplicationSuccess()
                                        "Incomplete" -> IdentificationStatus.ApplicationIncomplete()
                                        else -> IdentificationStatus.Unknown()
                                    }
                                    // Every recognised or unrecognised status string still counts
                                    // as Success; only the body code decides whether an Error is
                                    // emitted.
                                    emit(Resource.Success(result))
                                }

                                // A 404 body code is reported as Success carrying Anonymous rather
                                // than as an error.
                                404 -> emit(
                                    Resource.Success(IdentificationStatus.Anonymous())
                                )

                                else -> emit(Resource.Error(statusModel.message ?: "Error"))
                            }
                        }
                    }
                }

                else -> emit(Resource.Error(model.message))
            }
        }

    /**
     * Uses the same response mapping as getCreditDetailInfoModel for the limits service.
     */
    override fun getLimitsService(): Flow<Resource<LimitsService>> = flow {
                emit(Resource.Loading())
                val response = salomApi.getLimitsServiceAsync().await()
                if (response.isSuccessful) {
                    when (response.body()?.code) {
                        HttpURLConnection.HTTP_OK, null -> {
                            response.body()?.payload?.let { body ->
                                emit(Resource.Success(body))
                            } ?: emit(Resource.Empty())
                        }

                        else -> emit(Resource.Error(response.body()!!.message))
                    }
                } else {
                    emit(Resource.Error(response.message() ?: "Server error"))
                }
            }

    /**
     * Here Loading is prepended by onStart and the request runs on Dispatchers.IO through flowOn.
     * The whole body, not just its payload, is the success value. Unlike the mapping above, a
     * missing body is an Error, not Empty.
     */
    override fun getOpenSalomConditions(): Flow<Resource<OpenSalomConditionsModel>> = flow {
        when (val body = salomApi.getOpenSalomConditions().await().body()) {
            null -> emit(Resource.Error("unknown error"))
            else -> {
                when (body.code) {
                    200 -> {
                        emit(Resource.Success(body))
                    }

                    else -> emit(Resource.Error(body.message ?: "unknown error"))
                }
            }
        }
    }
        .onStart { emit(Resource.Loading()) }
        .flowOn(Dispatchers.IO)

    /**
     * Built the same way as getOpenSalomConditions: Loading comes from onStart, the call runs on
     * IO, and only body code 200 is Success.
     */
    override fun getOpenSalomDocs(): Flow<Resource<OpenSalomDocsModel>> = flow {
        when (val body = salomApi.getOpenSalomDocs().await().body()) {
            null -> emit(Resource.Error("unknown error"))
            else -> {
                when (body.code) {
                    200 -> {
                        emit(Resource.Success(body))
                    }

                    else -> emit(Resource.Error(body.message ?: "unknown error"))
                }
            }
        }
    }
        .onStart { emit(Resource.Loading()) }
        .flowOn(Dispatchers.IO)

    /**
     * Works cache-first: a stored profile is returned at once and nothing is fetched. Otherwise
     * the profile is requested, and a 200 body is saved to the DAO. Both returns carry code 200
     * and an empty message, so a failed fetch shows up only as a null payload, which
     * getIdentificationStatus then routes to the remote status check.
     */
    suspend fun getProfile(): ProfileModel {
        profileDao.getProfile()?.let {
            return ProfileModel(200, "", it.asExternalModel())
        }
        val response = profileApi.getProfileDeferrableAsync(
            url = Networking.getProfileUrlPath("profile")
        ).await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                200 -> response.body()?.payload?.let {
                    val limitsProfileId = it.limitsProfileId
                    // The if has no braces, so only the splash title depends on limitsProfileId
                    // being 1 or 4; the profile is inserted for every 200 payload.
                    if (limitsProfileId == 1 || limitsProfileId == 4)
                        defaultPrefs.splashTitleName = it.firstName
                    profileDao.insertProfile(it.asInternalModel())
                }
            }
        }
        return ProfileModel(200, "", response.body()?.payload)
    }

    /**
     * A stored profile is emitted as Success without any Loading state, and the flow ends there
     * without touching the network.
     */
    override fun getProfileFlow(): Flow<Resource<ProfilePayload>> = flow {
        profileDao.getProfile()?.let {
            emit(Resource.Success(it.asExternalModel()))
            return@flow
        }
        // Loading is emitted only on the network path.
        emit(Resource.Loading())
        val response = profileApi.getProfileDeferrableAsync(
            url = Networking.getProfileUrlPath("profile")
        ).await()
        val body = response.body()
        // Both HTTP success and a body are required. A 200 body with a null payload falls through
        // to the generic "Server error".
        if (response.isSuccessful && body != null) {
            if (body.code == 200) {
                body.payload?.let {
                    val limitsProfileId = it.limitsProfileId
                    // This applies the same rule as getProfile: the splash title is set only for
                    // limitsProfileId 1 or 4, while the insert and the emit happen for any
                    // payload.
                    if (limitsProfileId == 1 || limitsProfileId == 4)
                        defaultPrefs.splashTitleName = it.firstName
                    profileDao.insertProfile(it.asInternalModel())
                    emit(Resource.Success(it))
                    return@flow
                }
                emit(Resource.Error("Server error"))
            } else {
                emit(Resource.Error(body.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * A non-empty crc selects the newer endpoint with a JSON body. An empty crc uses the invoiceID
     * path, and terminalId and billNumber are then ignored.
     */
    override suspend fun getQrCondition(
        invoiceID: String,
        crc: String,
        terminalId: String?,
        billNumber: String?
    ): SalomConditions? =
        if (crc.isNotEmpty())
            salomApi.newQrConditionAsync(
                JSONObject().apply {
                    put("crc", crc)
                    // terminalId is sent as a number. A null or non-numeric value becomes null,
                    // which org.json's put treats as removing the key, so the field is left out.
                    put("terminalId", terminalId?.toIntOrNull())
                    // A null billNumber is sent as an empty string, so this key is always present.
                    put("billNumber", billNumber.orEmpty())
                }.toJsonRequestBody()
            ).await().body()
        else salomApi.qrConditionAsync(invoiceID).await().body()

    /**
     * Returns the parsed body, or null when Retrofit has none.
     */
    override suspend fun getServiceConditions(serviceID: String): SalomConditions? =
        salomApi.serviceConditionsAsync(serviceID).await().body()

    /**
     * A missing body, including after an HTTP failure, gives Error with an empty message. Success
     * carries true only when payload is exactly true; a false or null payload both give false.
     */
    override fun getTips(params: GetTipsParams): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        when (val response = salomApi.getTips(params).await().body()) {
            null -> {
                emit(Resource.Error(""))
            }

            else -> {
                when (response.code) {
                    200 -> {
                        emit(Resource.Success(response.payload == true))
                    }

                    else -> emit(Resource.Error(response.message ?: ""))
                }
            }
        }
    }

    /**
     * Maps the daily tips limit response the same way as getTips: only a payload of exactly true
     * gives true.
     */
    override fun getTipsLimit(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        when (val response = salomApi.loadUserDailyTipsLimit().await().body()) {
            null -> {
                emit(Resource.Error(""))
            }

            else -> {
                when (response.code) {
                    200 -> {
                        emit(Resource.Success(response.payload == true))
                    }

                    else -> emit(Resource.Error(response.message ?: ""))
                }
            }
        }
    }

    /**
     * Uses the same response mapping as getCreditDetailInfoModel for the user's credits summary.
     */
    override fun getUserCreditsInfo(): Flow<Resource<UserCreditsInfo>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadUserCredits().await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Uses the same mapping as getCreditDetailInfoModel; a missing card list gives Empty.
     */
    override fun getUserTipsCards(): Flow<Resource<List<TipsCard>>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadTipsCards().await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Uses the same mapping as getCreditDetailInfoModel for the tips limit model.
     */
    override fun getUserTipsLimit(): Flow<Resource<TipsLimit>> = flow {
        emit(Resource.Loading())
        val response = salomApi.loadUserTipsLimit().await()
        if (response.isSuccessful) {
            when (response.body()?.code) {
                HttpURLConnection.HTTP_OK, null -> {
                    response.body()?.payload?.let { body ->
                        emit(Resource.Success(body))
                    } ?: emit(Resource.Empty())
                }

                else -> emit(Resource.Error(response.body()!!.message))
            }
        } else {
            emit(Resource.Error(response.message() ?: "Server error"))
        }
    }

    /**
     * Returns one of three outcomes: true for body code 200, false for 404, and null with an
     * Exception for any other code or HTTP failure. Only the 404 case changes shared state,
     * setting tipsPopUpReason to HAVE_NOT_SALOM before returning.
     */
    override suspend fun hasSalom(): Pair<Boolean?, Exception?> {
        val response = salomApi.getCardSalomInfoAsync().await()
        if (response.isSuccessful && response.body() != null) {
            response.body()!!.let {
                when (it.code) {
                    200 -> {
                        return true to null
                    }

                    404 -> {
                        setTipsPopUpReason(REASON = TipsPopUpReason.HAVE_NOT_SALOM)
                        return false to null
                    }

                    else -> {
                        return null to Exception(it.message ?: "Server error")
                    }
                }
            }
        } else {
            return null to Exception(response.message() ?: "Server error")
        }
    }

    /**
     * Reads the same card-info endpoint as hasSalom and salomStatus, but returns the body whatever
     * its code and leaves tipsPopUpReason untouched.
     */
    override suspend fun infoCardSalom(): SalomCardModel? {
        val response = salomApi.getCardSalomInfoAsync().await()
        // The payload is stored before the body is returned. Without a body, salomData is left
        // unchanged and null is returned.
        val body = response.body()
        if (body != null) setSalomData(body.payload)
        return body
    }

    /**
     * HTTP failure fails with the status message. A present body whose code is not 200 fails with
     * the body message. Otherwise the result is success(true) when the payload is non-null, and
     * success(false) when the payload or the whole body is missing.
     */
    override suspend fun orderSalom(data: OrderData): Result<Boolean> =
        salomApi.orderSalom(data).await().run {
            if (isSuccessful) {
                if (body() != null && body()?.code != 200)
                    Result.failure(Exception(body()?.message))
                else if (body()?.payload != null)
                    Result.success(true)
                else Result.success(false)
            } else Result.failure(Exception(message() ?: "Server error"))
        }

    /**
     * Sends params as a JSON request body and returns the parsed body, or null when there is none.
     */
    override suspend fun orderSalomCardLegacy(params: JSONObject): SalomModel? =
        salomApi.orderSalomCardAsync(params.toJsonRequestBody()).await().body()


    /**
     * The same JSON body goes to either endpoint; only the crc decides which. A non-empty crc
     * selects the newer one.
     */
    override suspend fun payViaSalom(
        params: JSONObject,
        crc: String
    ): SalomResult? {
        val body = params.toJsonRequestBody()
        return if (crc.isNotEmpty())
            salomApi.newPayViaSalomAsync(
                body = body
            ).await().body()
        else
            salomApi.payViaSalomAsync(
                body = body
            ).await().body()
    }

    /**
     * A missing body and a 404 code both mean no order, and both succeed with null. For 200, the
     * first entry whose applicationType equals salom_card is returned; null comes back when none
     * matches or the payload is null.
     */
    override suspend fun salomOrderStatus(): Result<SalomOrder?> {
        val response = salomApi.salomOrders().await()
        return if (response.isSuccessful) {
            when (val body = response.body()) {
                null -> Result.success(null)
                else -> when (body.code) {
                    404 -> Result.success(null)
                    200 -> Result.success(body.payload?.find { it.applicationType == "salom_card" })
                    else -> Result.failure(Exception(body.message))
                }
            }
        } else {
            Result.failure(Exception(response.message() ?: "Server error"))
        }
    }

    /**
     * salomData is overwritten before any check, so an HTTP error, a missing body or a null
     * payload clears it to null.
     */
    override suspend fun salomStatus(): Result<SalomCardModel> {
        val response = salomApi.getCardSalomInfoAsync().await()
        setSalomData(response.body()?.payload)
        // Success needs HTTP success, a body, code 200 and a payload. tipsPopUpReason then becomes
        // NOTHING for an active card, and SALOM_NOT_ACTIVE when active is false or null.
        return if (response.isSuccessful && response.body() != null &&
            response.body()?.code == 200 && response.body()?.payload != null
        ) {
            val hasSalom = response.body()?.payload?.active == true
            setTipsPopUpReason(
                REASON = if (hasSalom) TipsPopUpReason.NOTHING
                else TipsPopUpReason.SALOM_NOT_ACTIVE
            )
            Result.success(response.body()!!)
        } else if (response.isSuccessful) {
            Result.failure(Exception(response.body()?.message ?: "Server error"))
        } else {
            Result.failure(Exception(response.message() ?: "Server error"))
        }
    }

    /**
     * The URL is built once, when this method is called, not each time the flow is collected.
     * Success needs body code 200; a missing body on HTTP success gives Error with an empty
     * message.
     */
    override fun uploadFileForSalomLimit(file: File): Flow<Resource<Boolean>> {
        val url = Networking.getProfileUrlPath("docs/upload")
        return flow {
            emit(Resource.Loading())
            val response = profileApi.uploadDocs(
                url = url,
                picture = file.toMultiPart()
            ).await()
            if (response.isSuccessful) {
                when (response.body()?.code) {
                    200 -> emit(Resource.Success(true))
                    else -> emit(Resource.Error(response.body()?.message ?: ""))
                }
            } else {
                emit(Resource.Error(response.message() ?: "server error"))
            }
        }
    }

    /**
     * Wraps the file as the multipart "picture" part that the upload endpoint reads.
     */
    private fun File.toMultiPart(): MultipartBody.Part =
        MultipartBody.Part.createFormData("picture", name, asRequestBody("multipart/form-data".toMediaTypeOrNull()))

    /**
     * The conversion serializes the entity to JSON and parses it back as ProfilePayload, so fields
     * carry over only where serialized names match. Any other field takes whatever value Gson
     * leaves it when absent from the JSON.
     */
    private fun ProfileEntity.asExternalModel() =
        GsonBuilder().create()
            .fromJson(
                GsonBuilder().create().toJson(this),
                ProfilePayload::class.java
            ).copy()

    /**
     * This is the reverse of asExternalModel. It uses the same JSON round trip, so renaming a
     * field on only one side silently drops its value when the profile is stored.
     */
    private fun ProfilePayload.asInternalModel() =
        GsonBuilder().create()
            .fromJson(
                GsonBuilder().create().toJson(this),
                ProfileEntity::class.java
            ).copy()
}

/**
 * Declared at top level, so one value is shared by every SalomRepositoryImpl instance and by all
 * callers; salomStatus and infoCardSalom overwrite it.
 */
var salomData: SalomData? = null
/**
 * Stays UNKNOWN until hasSalom gets a 404 or salomStatus succeeds.
 */
var tipsPopUpReason: TipsPopUpReason = TipsPopUpReason.UNKNOWN

/**
 * Distinct JVM names are required here: a top-level var already generates getSalomData and
 * setSalomData on the JVM, so plain functions with those names would clash.
 */
@JvmName("readSalomData") fun getSalomData(): SalomData? = salomData
@JvmName("writeSalomData") fun setSalomData(data: SalomData?) { salomData = data }
/**
 * These functions are renamed for the same reason, avoiding a clash with tipsPopUpReason's
 * generated accessors.
 */
@JvmName("readTipsPopUpReason") fun getTipsPopUpReason(): TipsPopUpReason = tipsPopUpReason
@JvmName("writeTipsPopUpReason") fun setTipsPopUpReason(REASON: TipsPopUpReason) { tipsPopUpReason = REASON }
