/*
 * Serves mini apps, the user profile and payment methods by combining Deferred network calls with
 * local DAOs, mostly as cold flows that run on the IO dispatcher. Mini apps and the profile are
 * cached: a mini-app refresh pushes the server list into the DAO, and the profile is fetched only
 * when no stored one exists. Payment methods come from one request that returns separate wallet,
 * card and installment lists, and a follow-up balance request is made for each account. Failures
 * are mapped to fallback values in catch blocks, and payloads and entities are converted through
 * Gson JSON round trips.
 */
package tj.alif.mobi.domain.data.superapp

import com.google.gson.GsonBuilder
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.MiniAppDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.entity.MiniAppEntity
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.database.entity.toPaymentMethodProps
import tj.alif.mobi.core.database.entity.toUzPaymentMethodEntity
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.installment.request.AuthorizeRequest
import tj.alif.mobi.core.model.installment.response.AuthorizeResponse
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.superapp.SuperAppUserJwtTokenModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.InstallmentMainApi
import tj.alif.mobi.core.network.retrofit.MiniAppApi
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.core.network.retrofit.ProfileApi

class SuperAppRepositoryImpl @Inject constructor(
    private val miniAppApi: MiniAppApi,
    private val paymentApi: PaymentApi,
    private val cardApi: CardApi,
    private val profileApi: ProfileApi,
    private val profileDao: ProfileDao,
    private val miniAppDao: MiniAppDao,
    private val installmentMainApi: InstallmentMainApi,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val cardDao: CardDao
) : SuperAppRepository {
    /**
     * Syncs the cache with the server: a valid response passes the mapped entities to
     * insertAndDeleteTransaction and emits the payload, while any other response deletes the
     * cached mini apps and emits an error built from the server message.
     */
    override fun getMiniAppAsync(): Flow<ResultData<List<MiniAppPayload>>> {
        return flow {
            val miniApps = miniAppApi.miniAppsAsync().await().body()

            val payload = miniApps?.payload

            // A code of 200 with a null payload also goes to the else branch, so the cache is
            // cleared in that case too.
            if(miniApps?.code==200 && payload!=null){
                miniAppDao
                    .insertAndDeleteTransaction(payload.map{ MiniAppEntity ->
                        MiniAppEntity.asInternalModel()
                    })
                emit(ResultData.success(payload))
            } else {
                miniAppDao.deleteMiniApps()
                emit(ResultData.error(Throwable(miniApps?.message)))
            }
        }.catch {
            // Exceptions from the request or the DAO become ResultData.error here, and in that
            // case the cache is left untouched.
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Keeps only cached mini apps whose sections value, rendered with toString, equals the
     * argument exactly. emit runs only after collect returns, so the single emitted list is the
     * last one the DAO flow delivered before it completed.
     */
    override fun getMiniAppBySection(sections: String): Flow<List<MiniAppPayload>> = flow {
        var miniApp = listOf<MiniAppPayload>()
        miniAppDao.getMiniApps().collect { entities ->
            miniApp = entities.map { it.asExternalModel() }.filter {
                it.sections.toString() == sections
            }
        }
        emit(miniApp)
    }


    /**
     * Exposes the DAO flow directly, so callers get entities rather than payload models.
     */
    override fun getCachedMiniAppById(id: String): Flow<MiniAppEntity> {
        return miniAppDao.loadMiniAppById(id)
    }

    override suspend fun getMiniAppByKey(key: String): MiniAppPayload? {
        return miniAppDao.getMiniAppByKey(key)?.asExternalModel()
    }

    /**
     * Cache first: a stored profile is emitted with code 200 and an empty message, without any
     * network call. Otherwise the profile is fetched, saved when valid, and emitted.
     */
    override fun getProfile(): Flow<ProfileResultData> = flow {
        val profileEntity = profileDao.getProfile()
        if (profileEntity!=null) {
            emit(ProfileResultData(
                200,
                "",
                profileEntity.asExternalModel()
            ))
        } else {
            val profile = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
            val payload = profile.body()?.payload

            // Saving needs an HTTP success, a body code of 200 and a payload. In every case the
            // server code is emitted, or 500 when the body is absent, and message.toString()
            // yields the text "null" when there is no message.
            if (profile.isSuccessful && profile.body()?.code == 200 && payload!=null) {
                profileDao.insertProfile(payload.asInternalModel())
            }
            emit(ProfileResultData(
                profile.body()?.code ?: 500,
                profile.body()?.message.toString(),
                payload?.asExternalModel()
            ))
        }
    }.catch {
        // Any exception, including DAO failures, collapses into code 500 with a null profile.
        emit(ProfileResultData(500,"network problem",null))
    }.flowOn(Dispatchers.IO)


    /**
     * Unlike getMiniAppById, the return type is non-nullable, so the DAO result is mapped without
     * a null check.
     */
    override suspend fun findMiniAppById(id: String): MiniAppPayload = withContext(Dispatchers.IO) {
        miniAppDao.findMiniAppById(id).asExternalModel()
    }

    override suspend fun getMiniAppById(id: String): MiniAppPayload? = withContext(Dispatchers.IO){
        miniAppDao.getMiniAppById(id)?.asExternalModel()
    }


    override fun getUserJwtToken(id: String):
            Flow<SuperAppUserJwtTokenModel> = flow {

        // The request body is a JSON object with the single field id. A null body is replaced by a
        // model with a null code, a null payload and the message "fail to get data". There is no
        // catch, so network exceptions reach the collector.
        val getUserToken = miniAppApi.miniAppJwtTokenAsync(JSONObject().put("id", id).toJsonRequestBody()).await().body()
        emit(getUserToken
            ?: SuperAppUserJwtTokenModel(code = null, "fail to get data", payload = null))
    }.flowOn(Dispatchers.IO)


    override fun getNasiaToken():Flow<AuthorizeResponse> = flow {
        // There is no catch on this flow, so exceptions from the call propagate to the collector.
        val tokenResponse = installmentMainApi.checkAuthorizeAsync(AuthorizeRequest("")).await().body()
        emit(tokenResponse!!)
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the parsed body, or null when the response has none. Exceptions propagate to the
     * caller.
     */
    override suspend fun salomCondition(storeId: String): SalomConditions? = withContext(Dispatchers.IO) {
        miniAppApi.storeConditionAsync(storeId).await().body()
    }

    override suspend fun prmMerchantCondition(merchantID: String): BaseResponse<NoBillingPayload>? = withContext(Dispatchers.IO){
        miniAppApi.prmConditionAsync(merchantID).await().body()
    }


    override suspend fun cardPanAndExp(id: String, gate: String) = flow {
        // Reads the raw response body as text and parses it as a JSON object.
        emit(JSONObject(miniAppApi.cardPanAndExpAsync(id, gate).await().body()!!.string()))
    }.catch {
        // Any failure, whether from the network, the body or the JSON parsing, is replaced by an
        // object whose only field is message set to "fail to get data".
        val messageObject = JSONObject()
        messageObject.put("message", "fail to get data")
        emit(messageObject)
    }.flowOn(Dispatchers.IO)


    override suspend fun payment(json: JSONObject): Flow<PaymentModel> = flow {
        json.let {
            // Sends the caller's JSON verbatim as an application/json body. A missing response
            // body is emitted as PaymentModel(200, "data not found", null).
            val type = it.toString().toRequestBody("application/json".toMediaTypeOrNull())
            emit(paymentApi.miniAppPaymentAsync(type).await().body() ?: PaymentModel(200, "data not found", null))
        }
    }.catch { throwable ->
        if (throwable is SocketTimeoutException){
            emit(PaymentModel(578, "time is ended", null))
        } else {
            emit(PaymentModel(500, throwable.message.toString(), null))
        }
    }.flowOn(Dispatchers.IO)


    /**
     * Builds one list from a single methods request, choosing sections by substring checks on
     * methodsFilter, and appends them in the order wallet, salom, nasia, cards. Example: the
     * filter "wallet,cards" adds the wallet entries and then the cards, and skips both installment
     * lists because it does not contain "installment". Any exception discards partial work and
     * emits an empty list.
     */
    override suspend fun paymentMethods(methodsFilter: String): Flow<List<PaymentMethodProps>> = flow<List<PaymentMethodProps>> {
        val json = "{}"
        // The request body is an empty JSON object.
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val methodsObject = paymentApi.paymentMethodsAsync(body).await().body()
        val cardAndAccountList = ArrayList<PaymentMethodProps>()
        if (methodsFilter.contains("wallet")) {
            if (methodsObject != null) {
                methodsObject.payload?.wallet?.let {
                    cardAndAccountList.addAll(it)
                }
            }
        }

        if (methodsFilter.contains("installment")) {
            methodsObject?.payload?.salom?.let { accounts ->
                accounts.forEach { account ->
                    if (account.isBalanceQueryable) {
                        // Each queryable account costs one more sequential request. A non-200
                        // response or a missing balance keeps the balance the server already sent,
                        // and the account is changed in place before it is added.
                        val response = cardApi.getCardBalanceAsync(account.accountId).await()
                        if (response.body()?.code == 200){
                            response.body()?.payload?.apply {
                                balance?.let { balance ->
                                    account.balance = balance
                                }
                            }
                        }
                    }
                }
                cardAndAccountList.addAll(accounts)
            }

            // Nasia accounts are handled the same way as salom and are appended after them.
            methodsObject?.payload?.nasia?.let { accounts ->
                accounts.forEach { account ->
                    if (account.isBalanceQueryable) {
                        val response = cardApi.getCardBalanceAsync(account.accountId).await()
                        if (response.body()?.code == 200){
                            response.body()?.payload?.apply {
                                balance?.let { balance ->
                                    account.balance = balance
                                }
                            }
                        }
                    }
                }
                cardAndAccountList.addAll(accounts)
            }
        }

        if (methodsFilter.contains("cards")) {
            if (methodsObject != null) {
                methodsObject.payload?.card?.let { cards ->
                    cards.forEach { card ->
                        if (card.isBalanceQueryable) {
                            // Cards get the same per-item balance lookup. The cards are appended
                            // last, even when the wallet filter matched as well.
                            val response = cardApi.getCardBalanceAsync(card.accountId).await()
                            if (response.body()?.code == 200){
                                response.body()?.payload?.apply {
                                    balance?.let { balance ->
                                        card.balance = balance
                                    }
                                }
                            }
                        }
                    }
                    cardAndAccountList.addAll(cards)
                }
            }
        }

        emit(cardAndAccountList)
    }.catch { exception ->
        emit(emptyList<PaymentMethodProps>())
    }.flowOn(Dispatchers.IO)


    /**
     * Emits twice: first the stored methods merged with the local card data, then the same list
     * after a balance request for each method, which is also saved.
     */
    override fun updatePaymentMethods(): Flow<List<PaymentMethodProps>> = flow {
        val json = "{}"
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Cleared before the request. The inserts below are the only writes to this table before
        // it is read back.
        uzPaymentMethodDao.deleteUzPaymentMethods()
        val response = paymentApi.paymentMethodsAsync(body).await().body()

        val payload = response?.payload

        if (response?.code == 200 && payload != null) {
            // Inserted in four batches, in the order card, wallet, nasia, salom. Only a 200
            // response with a payload writes anything.
            payload.card?.let { cards ->
                uzPaymentMethodDao.insertUzPaymentMethods(
                    cards.map { method -> method.toUzPaymentMethodEntity() }
                )
            }

            payload.wallet?.let { wallets ->
                uzPaymentMethodDao.insertUzPaymentMethods(
                    wallets.map { wallet -> wallet.toUzPaymentMethodEntity() }
                )
            }

            payload.nasia?.let { nasia ->
                uzPaymentMethodDao.insertUzPaymentMethods(
                    nasia.map { installment -> installment.toUzPaymentMethodEntity() }
                )
            }

            payload.salom?.let { salom ->
                uzPaymentMethodDao.insertUzPaymentMethods(
                    salom.map { installment -> installment.toUzPaymentMethodEntity() }
                )
            }

        }


        val cards = cardDao.getCards()

        val uzPaymentMethods = uzPaymentMethodDao.getPaymentMethods()

        // Matches each method to a stored card by id. The card balance is used only when a card
        // exists and isVirtual is false; when there is no card, card?.isVirtual == false is false,
        // so the method's own balance stays. Status and maskedNumber come from the card when it
        // has them, and the card name replaces accountName unless the card type is "installments".
        val updatedPaymentMethod = uzPaymentMethods.map { paymentMethod ->
            val card = cards.firstOrNull { it.id == paymentMethod.id }
            paymentMethod.copy(
                balance = if (card?.isVirtual == false) {
                    card?.balance ?: paymentMethod.balance
                } else {
                    paymentMethod.balance
                },
                status = card?.status ?: paymentMethod.status,
                maskedNumber = card?.maskedNumber ?: paymentMethod.maskedNumber,
                accountName = if (card?.cardType == "installments") {
                    paymentMethod.accountName
                } else {
                    card?.cardName ?: paymentMethod.accountName
                },
            )
        }

        emit(updatedPaymentMethod.map { it.toPaymentMethodProps() })

        // Each method triggers one balance request. A success writes balance for accountType
        // "balance" and cashbackBalance for "installment", and other types are ignored. An Error
        // result leaves the values unchanged, and a thrown exception sends the flow to catch,
        // which emits an empty list after the first emission.
        updatedPaymentMethod.forEach { paymentMethod ->
            getCardBalance(paymentMethod.id).collect { result ->
                when(result){
                    is Resource.Success -> {
                        when(paymentMethod.accountType){
                            "balance" -> {
                                paymentMethod.balance = result.model?.balance ?: paymentMethod.balance
                            }
                            "installment" ->{
                                paymentMethod.cashbackBalance = result.model?.balance ?:
                                        paymentMethod.cashbackBalance
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }


        // The objects changed in place above are written back, then emitted as the second,
        // refreshed list.
        uzPaymentMethodDao.insertUzPaymentMethods(
            updatedPaymentMethod
        )

        emit(updatedPaymentMethod.map { it.toPaymentMethodProps() })


    }.catch {
        emit(emptyList<PaymentMethodProps>())
    }.flowOn(Dispatchers.IO)


    /**
     * Success needs code 200 and a non-null payload. Anything else becomes Error, with the message
     * text "null" when the server sent none.
     */
    private fun getCardBalance(id: String): Flow<Resource<Balance>> = flow {
        val cardBalanceObject = cardApi.getCardBalanceAsync(id).await().body()
        if (cardBalanceObject?.code == 200 && cardBalanceObject.payload != null) {
            val balance = cardBalanceObject.payload!!
            emit(Resource.Success(balance))
        } else {
            emit(
                Resource.Error(
                    cardBalanceObject?.message.toString()
                )
            )
        }
    }.flowOn(Dispatchers.IO)


    // dao and api model mapping
    private fun ProfilePayload.asInternalModel() = GsonBuilder().create().run {
        // Converts by serializing to JSON and parsing into the target class with a fresh Gson
        // instance, so only fields whose JSON names match carry over. The trailing copy() returns
        // a data-class copy of the parsed object.
        fromJson(toJson(this@asInternalModel), ProfileEntity::class.java)
    }.copy()

    /**
     * Same Gson round trip, from the stored entity to the profile model that is emitted to
     * callers.
     */
    private fun ProfileEntity.asExternalModel() = GsonBuilder().create().run {
        fromJson(toJson(this@asExternalModel), ProfileData::class.java)
    }.copy()

    /**
     * Maps the network payload straight to the emitted model, so a freshly fetched profile is
     * returned without being read back from the DAO.
     */
    private fun ProfilePayload.asExternalModel() = GsonBuilder().create().run {
        fromJson(toJson(this@asExternalModel), ProfileData::class.java)
    }.copy()

    /**
     * Used by getMiniAppAsync to turn each server payload into an entity before it is stored.
     */
    private fun MiniAppPayload.asInternalModel() = GsonBuilder().create().run {
        fromJson(toJson(this@asInternalModel), MiniAppEntity::class.java)
    }.copy()

}
