/*
 * Serves card data to callers by combining the card, config and history APIs with a local card
 * cache behind DAOs and a few values kept in SharedPreferences. The common path fetches the card
 * and account list, replaces the cached card table with it, then refreshes each card's balance,
 * status or installment limit in child coroutines that write back into the same cache. Flows that
 * read the DAO pick up those writes. One-shot requests either return the response body as is, or
 * wrap it in a cold Flow that emits Loading and then Success or Error, chosen by the body's code
 * field. Cached payment-method entries share ids with cached cards, so balance and status updates
 * are written to both.
 */
package tj.alif.mobi.domain.data.card

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

import com.google.gson.GsonBuilder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.UUID
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import tj.alif.mobi.core.common.card.FileOpener
import tj.alif.mobi.core.common.enums.ScreenState
import tj.alif.mobi.core.common.extensions.toPhoneNumber
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isHiddenHomeBalance
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.database.entity.toCardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.card.AbilityPayload
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.AddCardModel
import tj.alif.mobi.core.model.card.BalanceCardByPanPayLoad
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OTPRequestModel
import tj.alif.mobi.core.model.card.OTPState
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.card.PropsDataModel
import tj.alif.mobi.core.model.card.RecipientInfo
import tj.alif.mobi.core.model.card.SecretKey
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.model.card.add_card.AddCardRequest
import tj.alif.mobi.core.model.card.add_card.AddCardStatusData
import tj.alif.mobi.core.model.card.monitoring.MonitoringStatusData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.domain.data.card.changeMonitoringState as requestMonitoringState

/**
 * cardApi, historyApi and cardDao are internal rather than private, so code elsewhere in the
 * module can reach them, while the other dependencies stay private to this class.
 */
class CardRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences,
    internal val cardApi: CardApi,
    private val configApi: ConfigApi,
    internal val historyApi: HistoryApi,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val paymentMethodDao: PaymentMethodDao,
    internal val cardDao: CardDao,
    private val configDao: AppDataDao,
    private val profileDao: ProfileDao
) : CardRepository {

    /**
     * When no token is stored, callers get an empty string rather than null.
     */
    override fun getAuthToken(): String = preferences.authToken.orEmpty()

    /**
     * Empty lists from the DAO are dropped, so a collector receives nothing until the cache holds
     * at least one matching card, rather than getting an empty list first.
     */
    override fun getCachedCardsWithOutInstallment(): Flow<List<CardData>> =
        cardDao.loadCardsWithOutInstallment().filter { it.isNotEmpty() }.map { cards -> cards.map { it.toData() } }
            .flowOn(Dispatchers.IO)

    override fun isAzo(): Flow<Boolean> = profileDao.getProfileAzoState().flowOn(Dispatchers.IO)

    /**
     * Emits null whenever the DAO has no matching row, so collectors must handle a missing
     * installment card.
     */
    override fun getInstallmentCard(): Flow<CardData?> =
        cardDao.findInstallmentCard().map { it?.toData() }.flowOn(Dispatchers.IO)

    // Converts through a Gson round trip, then resets the status to its defaults
    private fun AddCardModel.toAddCardStatusData(): AddCardStatusData {
        // Gson matches properties by their serialized names, so only the properties that both
        // classes share carry over from the model.
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), AddCardStatusData::class.java).copy()
    }

    /**
     * Uses the same Gson round trip in the other direction. saveCardsToCache relies on it to turn
     * CardData back into rows.
     */
    internal fun CardData.toEntity(): CardEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(this), CardEntity::class.java).copy()
    }

    /**
     * The network is used only when the cache is empty. If any card is cached, nothing is fetched
     * or refreshed. If the response code is not 200 or the payload is null, the cache stays empty.
     */
    override suspend fun getCardsByPositionOrder() = withContext(Dispatchers.IO) {
        val cards = cardDao.getCards()
        if (cards.isEmpty()) {
            val response = cardApi.getCardsAndAccounts().await()
            if (response.body()?.code == 200 && response.body()?.payload != null) {
                val res = response.body()?.payload
                cardDao.deleteAndInsertCards(res!!.map { it.toCardEntity() })
                updateCardStatusAndBalance()
            }
        }
    }

    /**
     * Unlike getCardsByPositionOrder, this always refetches, replaces the whole card table and
     * then refreshes balances.
     */
    override suspend fun loadCardsAndAccounts() = withContext(Dispatchers.IO) {
        val response = cardApi.getCardsAndAccounts().await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            val res = response.body()?.payload
            cardDao.deleteAndInsertCards(res!!.map { it.toCardEntity() })
            updateCardStatusAndBalance()
        }
    }

    /**
     * changeToUpdate runs before the cards are read, so the needUpdateBalance flags checked below
     * reflect what that call wrote. The launches are children of the withContext scope, so this
     * returns only after every balance and limit request finishes. Example: one virtual card, one
     * installment card and one regular card flagged true lead to one limits request and one
     * balance request.
     */
    override suspend fun updateCardStatusAndBalance() = withContext(Dispatchers.IO) {
        cardDao.changeToUpdate()
        val cards = cardDao.getCards()
        cards.filter { it.isVirtual != true }.forEach {
            if (it.cardType == "installments") {
                launch { updateNasiaLimits() }
            } else if (it.needUpdateBalance == true) {
                launch { getCardBalance(it.id.orEmpty()) }
            }
        }
    }

    /**
     * The profile is read before the request, and the copy written below starts from that snapshot
     * with only limitsProfileId changed.
     */
    internal suspend fun updateNasiaLimits() = withContext(Dispatchers.IO) {
        val profile = profileDao.getProfile()
        val response = cardApi.getNasiaLimit().await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            // The cached installment card is turned into a payload so that its balance can be set,
            // then turned back into an entity. The limit is divided by 100 before it is stored as
            // text. If no installment card is cached, only the profile is updated.
            val installmentCard = cardDao.getInstallmentCard()?.toCardPayload()
            installmentCard?.balance = "${response.body()?.payload?.limit?.div(100)}"
            response.body()?.payload?.limit
            installmentCard?.toCardEntity()?.let { cardDao.insertCard(it) }
            // The profile is written only if it existed before the request. limitsProfileId takes
            // whatever the payload holds, null included.
            if (profile != null) {
                profileDao.insertProfile(
                    profile.copy(
                        limitsProfileId = response.body()?.payload?.limitsProfileID
                    )
                )
            }
        }
    }

    override suspend fun updateInstallmentCard() {
        updateNasiaLimits()
    }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher. Both shown callers
     * already run on IO. The cached rows are read before the response is checked. On a missing
     * body, a non-200 code or a null payload, nothing is written.
     */
    suspend fun getCardBalance(id: String) {
        val response = cardApi.getCardBalanceAsync(id).await()
        val model = response.body()
        val entity = cardDao.getCardByID(id)
        var cachedMethod = uzPaymentMethodDao.getPaymentMethodsById(id)
        if (model != null && model.code == 200 && model.payload != null) {
            val balance = model.payload?.balance

            entity?.apply {
                this.balance = balance
                this.needUpdateBalance = false
                this.cardHolderName = model.payload?.fullName
            }?.let { cardDao.insertCard(it) }

            // The payment-method copy mirrors the new balance, with null stored as an empty
            // string, and takes the masked number from the card row, which is null if the card is
            // not cached.
            cachedMethod?.apply {
                this.balance = balance.orEmpty()
                this.maskedNumber = entity?.maskedNumber
            }?.let { uzPaymentMethodDao.insert(it) }
        }
    }

    /**
     * The status payload is a list, and only the entry whose tokenId equals id is used. If no
     * entry matches, the method returns without writing anything. Like the balance path, it also
     * clears needUpdateBalance.
     */
    suspend fun getCardStatus(id: String) {
        val response = cardApi.getCardsStatusAsync(id).await()
        val model = response.body()
        val entity = cardDao.getCardByID(id)
        val cachedMethod = uzPaymentMethodDao.getPaymentMethodsById(id)
        if (model != null && model.code == 200 && !model.payload.isNullOrEmpty()) {
            val cardStatus = model.payload?.find { it.tokenId == id } ?: return

            entity?.apply {
                this.needUpdateBalance = false
                this.status = cardStatus.status
            }?.let { cardDao.insertCard(it) }

            cachedMethod?.apply {
                this.status = cardStatus.status
                this.maskedNumber = entity?.maskedNumber
            }?.let { uzPaymentMethodDao.insert(it) }
        }
    }

    /**
     * Chooses the refresh by card kind. Virtual cards get a balance request, installment cards a
     * limits request, and every other card a status request. Example: isVirtual null with cardType
     * "debit" goes to getCardStatus.
     */
    override suspend fun changeCardTotalBalanceStatus(cardData: CardData) = withContext(Dispatchers.IO) {
        when (cardData.isVirtual) {
            true -> getCardBalance(cardData.id.orEmpty())
            else -> {
                when (cardData.cardType) {
                    "installments" -> updateNasiaLimits()
                    else -> getCardStatus(cardData.id.orEmpty())
                }
            }
        }
    }

    override suspend fun changeLocalMonitoringState(state: Boolean, cardToken: String) = withContext(Dispatchers.IO) {
        cardDao.changeCardMonitoringStatus(state, cardToken)
    }

    override suspend fun changeMonitoringErrorMessage(errorMessage: String, cardToken: String) =
        withContext(Dispatchers.IO) {
            cardDao.changeMonitoringErrorMessage(errorMessage, cardToken)
        }

    /**
     * Only the server call happens here. The cached monitoring flag changes through
     * changeLocalMonitoringState, which callers invoke separately.
     */
    override suspend fun changeMonitoringState(state: Boolean, cardToken: String): MonitoringStatusData =
        withContext(Dispatchers.IO) {
            requestMonitoringState(state, cardToken)
        }

    override suspend fun clearMonitoringErrorMessage() = withContext(Dispatchers.IO) {
        cardDao.clearMonitoringErrorMessage()
    }

    /**
     * The cache is renamed before the server call, so the new name stays cached even if the
     * request fails. The server's body is the result.
     */
    override suspend fun updateCardNameAsync(cardName: String, id: String): SimpleModel? = withContext(Dispatchers.IO) {
        updateCachedCardName(cardName, id)
        updateCardName(cardName, id)
    }

    override suspend fun updateCachedCardName(cardName: String, id: String) = withContext(Dispatchers.IO) {
        cardDao.updateCardByName(cardName, id)
    }

    /**
     * Only the server is told. The cached rows are removed by deleteCachedCardById, which clears
     * both the card table and the payment-method cache.
     */
    override suspend fun deleteCardByIdAsync(id: String) = withContext(Dispatchers.IO) {
        val response = cardApi.deleteCardAsync(id).await()
        response.body()
    }

    override suspend fun deleteCachedCardById(id: String) = withContext(Dispatchers.IO) {
        cardDao.deleteCardById(id)
        uzPaymentMethodDao.deleteCardFromPaymentCache(id)
    }

    override suspend fun validationCardBin(cardBin: String) = withContext(Dispatchers.IO) {
        val response = cardApi.validateCardBinAsync(cardBin).await()
        response.body()
    }

    override suspend fun validationShortCut(shortCut: String) = withContext(Dispatchers.IO) {
        val response = cardApi.getCardShortcutInfoAsync(shortCut).await()
        response.body()
    }

    /**
     * The raw add-card model is converted to status data. The result is null when the response has
     * no body.
     */
    override suspend fun addCardAsync(addCardRequest: AddCardRequest) = withContext(Dispatchers.IO) {
        val response = cardApi.addCardsAsync(addCardRequest).await()
        response.body()?.toAddCardStatusData()
    }

    override suspend fun blockCardAsync(id: String, isBlock: Boolean) = withContext(Dispatchers.IO) {
        val response = cardApi.blockCardAsync(id).await()
        response.body()
    }

    /**
     * This is the only card-list request here without withContext, so it runs on the caller's
     * dispatcher.
     */
    override suspend fun loadCardsAsync(): CardModel? {
        return cardApi.getCardsAsync().await().body()
    }

    override suspend fun getCardsByPhone(params: JSONObject): CardsByPhoneModel? = withContext(Dispatchers.IO) {
        val response = cardApi.getCardsByPhoneAsync(params.toJsonRequestBody()).await()
        response.body()
    }

    /**
     * onStart sits before flowOn, so Loading is emitted first and also runs on IO. After that
     * comes one Success or Error, chosen by a body code of 200.
     */
    override fun postSecretKey(secretKey: SecretKey?): Flow<Resource<Boolean>> {
        return flow {
            val response = cardApi.getPostSecretKeyAsync(secretKey).await()
            if (response.body()?.code == 200) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error("${response.body()?.message}"))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * flowOn is applied before onStart, so the request runs on IO while Loading is emitted on the
     * collector's context.
     */
    override fun getOrderStatus(appID: String): Flow<Resource<OrderStatusPayload?>> = flow {
        val response = cardApi.getOrderStatusAsync(appID).await()
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()?.payload))
        } else {
            emit(Resource.Error(response.body()?.message.orEmpty()))
        }
    }.flowOn(Dispatchers.IO)
        .onStart {
            emit(Resource.Loading())
        }

    override fun getDeliveryPoints(): Flow<Resource<List<Cities?>?>> {
        return flow<Resource<List<Cities?>?>> {
            val response = cardApi.getDeliveryPointsAsync().await()
            if (response.body()?.code == 200) {
                emit(Resource.Success(response.body()?.payload!!))
            } else {
                emit(Resource.Error("${response.body()?.message}"))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
    }

    override fun getPaymentInfo(orderInfo: OrderInfo?): Flow<Resource<PaymentInfo?>> {
        return flow<Resource<PaymentInfo?>> {
            val response = cardApi.getPaymentInfoAsync(orderInfo).await()
            // Code 202 is treated as success here as well as 200.
            if (response.body()?.code == 200 || response.body()?.code == 202) {
                emit(Resource.Success(response.body()?.payload!!))
            } else {
                emit(Resource.Error("${response.body()?.message}"))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun clearPaymentMethods() = withContext(Dispatchers.IO) {
        uzPaymentMethodDao.deleteUzPaymentMethods()
        paymentMethodDao.deletePaymentMethods()
    }

    /**
     * Every recognized code is wrapped in Success, so callers tell the outcomes apart through
     * OTPState. 201 means requested, with the stored wallet number formatted for display. 1506 is
     * a code error, 1525 means the limit was reached, and 200 is success. Any other code becomes
     * Error.
     */
    override fun requestOtp(pinCode: String): Flow<Resource<out OTPState>> =
        flow {
            val response = cardApi.getOTPAsync(OTPRequestModel(pinCode)).await()
            when (response.body()?.code) {
                201 -> {
                    val phone = preferences.walletNumber?.toPhoneNumber()
                    emit(Resource.Success(OTPState.Requested(phone.orEmpty())))
                }

                1506 -> emit(Resource.Success(OTPState.CodeError("${response.body()?.message}")))
                1525 -> emit(Resource.Success(OTPState.Reached("${response.body()?.message}")))
                200 -> emit(Resource.Success(OTPState.Success))
                else -> {
                    emit(Resource.Error("${response.body()?.message}"))
                }
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)

    /**
     * No dispatcher switch, so this runs wherever the caller is.
     */
    override suspend fun getVisaRequisites(params: JSONObject): PropsDataModel? =
        cardApi.getRequisitesCard(params.toJsonRequestBody()).await().body()

    // Returns true when the server list has no regular (non-virtual, non-installment) card
    override suspend fun getCardsAndAccounts(): Boolean = withContext(Dispatchers.IO) {
        var visible = false

        // The cards base URL is fetched only while none is stored. It is built as the config's
        // cardsBaseUrl, then the value from Utils.getDensity(), then a slash. On a non-200 config
        // response the preference stays unset and the next call tries again.
        if (preferences.cardsBaseUrl.isNullOrEmpty()) {
            val response =
                configApi.getAppDataAsync("cards,providers,favorites,ui").await()
                    .body()
            if (response?.code == 200) {
                val resultData = response?.payload
                val appConfig = resultData?.appConfig
                preferences.cardsBaseUrl = "${appConfig?.cardsBaseUrl}${Utils.getDensity()}/"
            }
        }

        val model = cardDao.getCards()

        if (model.isNotEmpty()) {
            model.map { it.toCardPayload() }
        }

        val response = cardApi.getCardsAndAccounts().await()

        if (response.body()?.code == 200 && response.body()?.payload != null) {

            val resultData = response.body()?.payload!!

            // Example: if the list holds one virtual card and one installment card, firstOrNull
            // finds nothing and visible becomes true. A single regular card makes it false.
            visible = resultData.firstOrNull { it.isVirtual != true && it.cardType != "installments" } == null

            // With no cached payment methods, every card is flagged for a balance refresh.
            // Otherwise only cards whose id matches a cached method take that method's balance and
            // status. Unmatched cards keep the server's values.
            val uzPaymentMethods = uzPaymentMethodDao.getPaymentMethods()
            if (uzPaymentMethods.isNullOrEmpty()) {
                resultData.forEach {
                    it.needUpdateBalance = true
                }
            } else {
                uzPaymentMethods.forEach { paymentMethodEntity ->
                    resultData.find { it.id == paymentMethodEntity.id }?.apply {
                        balance = paymentMethodEntity.balance
                        cardStatus = paymentMethodEntity.status
                    }
                }
            }
            // The cache is replaced with the server list once the flags and cached balances are on
            // it; if the request fails, the cache stays and the result is false.
            cardDao.deleteAndInsertCards(resultData.map { it.toCardEntity() })

        }

        visible
    }

    /**
     * These preference getters return an empty string when nothing is stored.
     */
    override suspend fun getPhoneNumber(): String = withContext(Dispatchers.IO) {
        preferences.walletNumber.orEmpty()
    }

    override suspend fun getCardBaseUrl(): String = withContext(Dispatchers.IO) {
        preferences.cardsBaseUrl.orEmpty()
    }

    override suspend fun getProvidersImgUrl(): String = withContext(Dispatchers.IO) {
        preferences.providersImgUrl.orEmpty()
    }

    override fun getVisaAbility(cardName: String): Flow<Resource<AbilityPayload?>> {
        return flow {
            val response = cardApi.getVisaAbilityAsync(cardName).await()
            if (response.body()?.code == 200) {
                emit(Resource.Success(response.body()?.payload))
            } else {
                emit(Resource.Error("${response.body()?.message}"))
            }
        }.flowOn(Dispatchers.IO).onStart {
            emit(Resource.Loading())
        }
    }

    override fun getVisaPrices(): Flow<Resource<List<VisaInfo?>>> = flow<Resource<List<VisaInfo?>>> {
        val response = cardApi.getVisaPricesAsync().await()
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()?.payload!!))
        } else {
            emit(Resource.Error("${response.body()?.message}"))
        }
    }.flowOn(Dispatchers.IO)
        .onStart {
            emit(Resource.Loading())
        }

    override suspend fun editCardsAndAccounts(cards: List<Account>): InfoModel? = withContext(Dispatchers.IO) {
        val response = cardApi.editCardsAndAccounts(cards).await()
        response.body()
    }

    /**
     * Reads the preference directly without a dispatcher switch. changeTotalBalanceStatus writes
     * the same key.
     */
    override suspend fun totalBalanceInvisible(): Boolean = preferences.isHiddenHomeBalance

    override suspend fun changeTotalBalanceStatus(status: Boolean) {
        preferences.isHiddenHomeBalance = status
    }

    /**
     * Success is emitted before the cache write. Only virtual and installment cards are written,
     * through insertCards rather than a full replace, so other cached cards are left as they are.
     * On failure nothing is emitted, and the empty catch ends the flow quietly on any exception.
     */
    override fun updateWallets(): Flow<ResultData<List<CardPayload?>?>?> = flow<ResultData<List<CardPayload?>?>?> {
        val response = cardApi.getCardsAndAccounts().await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            emit(ResultData.Success(response.body()?.payload!!))

            val filtered = response.body()?.payload?.filter { it.isVirtual == true || it.cardType == "installments" }

            cardDao.insertCards(filtered!!.map { it.toCardEntity() })
        }
    }.catch {
    }.flowOn(Dispatchers.IO)

    /**
     * There is no flowOn, so the mapping runs on the collector's context. Empty lists are dropped
     * as in getCachedCardsWithOutInstallment.
     */
    override fun getCachedCardByPositionOrder(): Flow<List<CardData>> =
        cardDao.getCardByPositionOrder().filter { it.isNotEmpty() }.map { cards -> cards.map { it.toData() } }

    override suspend fun saveCardsToCache(cards: List<CardData?>) = withContext(Dispatchers.IO) {
        // Null entries are dropped before conversion, and the rest are inserted without clearing
        // the table.
        cardDao.insertCards(cards.filterNotNull().map { it.toEntity() })
    }

    override fun getCachedCardById(id: String): Flow<CardData?> = cardDao.getCardByIDWithFlow(id).map { it?.toData() }

    override suspend fun changeCachedCardStatusById(status: String, id: String) = withContext(Dispatchers.IO) {
        cardDao.changeCardStatusById(status, id)
    }

    /**
     * The flow has no flowOn, so the request and the file write run on the collector's context.
     * The file name comes from cardType and the "currency" key of params. getString throws when
     * that key is missing, and the catch turns this, like any failure, into Error. The file is
     * opened before Success is emitted.
     */
    override suspend fun getRequisiteFile(params: JSONObject, context: Context, cardType: String): Flow<ScreenState> {
        val body = params.toJsonRequestBody()
        UUID.randomUUID()
        return flow {
            emit(ScreenState.Loading)
            try {
                val responseBody = cardApi.getRequisiteFileAsync(body).await()
                val name = "${cardType}_${params.getString("currency")}"
                val file = copyStreamToFile(context, responseBody!!.byteStream(), name)
                FileOpener(context).openFile(file)
                emit(ScreenState.Success(file))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(ScreenState.Error(e.message.orEmpty()))
            }
        }
    }

    /**
     * Emits exactly one value: the payload, or an empty string when the body or payload is
     * missing. There is no Loading or Error state.
     */
    override fun getCardDetails(token: String?, field: String, gate: String): Flow<String> =
        flow {
            val body = JSONObject()
                .put("cardTokenId", token)
                .put("field", field)
                .put("gate", gate)
            val response = cardApi.getPanAndExpAsync(body.toJsonRequestBody()).await()
            emit(response.body()?.payload.orEmpty())
        }.flowOn(Dispatchers.IO)

    override fun getCardBalanceByPan(pan: String): Flow<ResultData<BalanceCardByPanPayLoad?>> = flow<ResultData<BalanceCardByPanPayLoad?>> {
        // The card number is appended to a relative path, and the result is passed as the request
        // path.
        val response = cardApi.getCardBalanceByPan("mobi/v1/card/balanceByPan/" + pan).await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            emit(ResultData.success(response.body()?.payload!!))
        } else {
            emit(ResultData.error(Throwable(response.body()?.message)))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A 200 code with a null payload throws on the !!, and that exception is not an IOException.
     */
    override fun getHistoryByParamsAsync(params: JSONObject): Flow<ResultData<List<HistoryPayload>?>> =
        flow<ResultData<List<HistoryPayload>?>> {
            try {
                val response = historyApi.getHistoryByParamsAsync(params.toJsonRequestBody()).await()
                // Only IOException is caught; other exceptions reach the collector.
                if (response.body()?.code == 200) {
                    emit(ResultData.success(response.body()?.payload!!))
                } else {
                    emit(ResultData.error(Throwable(response.body()?.message)))
                }
            } catch (e: IOException) {
                emit(ResultData.error(e))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Success depends on the HTTP status and a non-null payload, not on the body's code. In the
     * error case the body's code is passed on, or 400 when there is none.
     */
    override suspend fun cardRecipientInfo(cardBin: String): Flow<Resource<RecipientInfo?>> =
        flow<Resource<RecipientInfo?>> {
            val response = cardApi.cardRecipientInfoAsync(cardBin).await()
            if (response.isSuccessful && response.body()?.payload != null) {
                emit(Resource.Success(response.body()?.payload!!))
            } else {
                emit(
                    Resource.Error(
                        response.body()?.message.orEmpty(),
                        response.body()?.code ?: HttpURLConnection.HTTP_BAD_REQUEST
                    )
                )
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)

    /**
     * Reads the live DAO flow on the collector's context and skips empty lists.
     */
    override fun getCards(): Flow<List<CardData>> =
        cardDao.loadCards().filter { it.isNotEmpty() }.map { cards ->
            cards.map { it.toData() }
        }

    /**
     * With a non-empty cache, this mirrors loadCards for as long as the DAO flow lives, and empty
     * lists are not filtered on that branch. With an empty cache, it fetches, replaces the table
     * and refreshes balances before mirroring the non-empty lists. A failed fetch completes the
     * flow with no emission. Exceptions on either branch are swallowed.
     */
    override fun getCachedCards(): Flow<List<CardData>> =
        flow {
            if (cardDao.getCards().isNotEmpty()) {
                cardDao.loadCards().onEach { cards ->
                    emit(cards.map { it.toData() })
                }.catch {
                }.collect {}
            } else {
                val response = cardApi.getCardsAndAccounts().await()
                val result = response.body()?.payload

                if (response.body()?.code == 200 && result != null) {
                    cardDao.deleteAndInsertCards(result.map { it.toCardEntity() })
                    // This returns only after all its launched refreshes finish, so the first list
                    // emitted below already holds the refreshed balances and statuses.
                    updateCardStatusAndBalance()
                    cardDao.loadCards().filter { it.isNotEmpty() }.onEach { cards ->
                        emit(cards.map { it.toData() })
                    }.catch {
                    }.collect {}
                }
            }
        }.flowOn(Dispatchers.IO).catch {
        }

    @Throws(IOException::class)
    private fun copyStreamToFile(context: Context, inputStream: InputStream, filename: String): File {
        val outputDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val outputFile = File(outputDir, "requisite_${filename}.pdf")
        inputStream.use { input ->
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { output ->
                val buffer = ByteArray(4 * 1024)
                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        }
        return outputFile
    }
}

// Converts through a Gson round trip and rebuilds the card config from the cached flags
internal fun CardEntity.toData(): CardData = try {
    val gson = GsonBuilder().create()
    // The first three config values are fixed at false, an empty string and -1. The rest come from
    // the entity's cached flags.
    gson.fromJson(gson.toJson(this), CardData::class.java).copy(
        config = CardPayload.CardConfig(
            false, "", -1, qrSecret, isMonitoringOn, hideMain, hidePayment, googlePayAdded
        )
    )
} catch (e: Exception) {
    // Any exception during conversion yields a default CardData instead of throwing, so a bad row
    // appears as an empty card in mapped lists.
    CardData()
}
