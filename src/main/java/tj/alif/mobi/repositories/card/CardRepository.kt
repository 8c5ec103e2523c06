/*
 * Coordinates card operations between the remote card API and several local stores: the card,
 * payment-method and app-data DAOs, the shared appDataCache and paymentMethodsCache values, and an
 * in-memory map of fetched card details. Most write operations call the API first and touch caches
 * only when the body's code is 200; after persisting app data they usually set updateAppData to
 * true. Results come back as raw response bodies, Resource wrappers, or cold flows that do nothing
 * until collected. Balance and status flows write into uzPaymentMethodDao, and getCardsAndAccounts
 * later merges those stored values back into the cards it emits.
 */
package tj.alif.mobi.repositories.card

import android.content.SharedPreferences
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao
import tj.alif.mobi.core.database.entity.UzPaymentMethodEntity
import tj.alif.mobi.core.database.entity.toCardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.AccountInfo
import tj.alif.mobi.core.model.card.AddCardModel
import tj.alif.mobi.core.model.card.AddInternationalCardModel
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardRequisitesModel
import tj.alif.mobi.core.model.card.CardServicesModel
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.Requisite
import tj.alif.mobi.core.model.card.details.CardRenameRequest
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.SalomApi
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.data.config.asInternalModel
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.domain.data.config.syncAppData
import tj.alif.mobi.domain.data.config.updateAppData
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.repositories.card.updateVisaCache as visaCacheUpdate

class CardRepository @Inject constructor(
    internal val cardApi: CardApi,
    private val configDao: AppDataDao,
    private val configApi: ConfigApi,
    private val salomApi: SalomApi,
    private val uzPaymentMethodDao: UzPaymentMethodDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val cardDao: CardDao,
    private val preferences: SharedPreferences,
) {
    /**
     * Detail values keyed by token and field for the lifetime of this instance; entries are only
     * added here, never removed, so a value fetched once is reused on every later getVisaDetails
     * call with the same pair.
     */
    private val cardsData: MutableMap<CardKey, String> = mutableMapOf()

    /**
     * Being a data class gives structural equality, so two keys built from the same token and
     * field find the same map entry.
     */
    data class CardKey(private val token: String, private val field: String)

    /**
     * The token argument may hold several ids joined by commas, as getCards passes "a,b,c"; a
     * missing body or payload yields an empty list instead of null.
     */
    private suspend fun getCardsStatus(tokenId: String): List<CardsStatus> {
        val response = cardApi.getCardsStatusAsync(tokenId).await()
        return response.body()?.payload ?: emptyList()
    }

    /**
     * Runs on IO and writes the server cards into cardDao only when the code is 200 and the
     * payload is non-null; otherwise it returns without any signal, and the status and balance
     * refresh is skipped.
     */
    private suspend fun loadCardsAndAccounts() = withContext(Dispatchers.IO) {
        val cardsAndAccounts = cardApi.getCardsAndAccounts().await().body()
        if (cardsAndAccounts?.code == 200) {
            if (cardsAndAccounts.payload != null) {
                cardDao.insertCards(cardsAndAccounts.payload!!.map { it.toCardEntity() })
                updateCardStatusAndBalance()
            }
        }
    }

    private suspend fun updateCardStatusAndBalance() {
        withContext(Dispatchers.IO) {
            // changeToUpdate is called before the cards are read, so the needUpdateBalance check
            // below sees whatever that DAO call writes.
            cardDao.changeToUpdate()
            // Only cards whose cardType string equals one of the two literals are refreshed. Each
            // launch is a child of the withContext scope, so this method returns only after every
            // launched refresh finishes. Within one card, status runs before balance; different
            // cards run concurrently. collect() with no action runs the flows only for their
            // writes to uzPaymentMethodDao.
            cardDao.getCards()
                .filter { it.cardType.toString() == "humouz" || it.cardType.toString() == "uzcard" }
                .onEach {
                    if (it.needUpdateBalance == true) launch {
                        getCardStatus(it.id).collect()
                        getCardBalance(it.id).collect()
                    }
                }
        }
    }

    private fun updateVisaCache(tokenID: String, recordIndex: Int?) {
        // Fire-and-forget on GlobalScope: setDefaultAccount returns before the cache update runs,
        // and a failure inside it does not reach that caller.
        GlobalScope.launch {
            visaCacheUpdate(tokenID, recordIndex)
        }
    }

    /**
     * Mutates each requisite in place: bank-info blocks equal to a default AccountInfo get
     * showInfo false, and the TJS, RUB and USD currencies get order 1, 2 and 3, while other
     * currencies keep their existing order. Example: USD then TJS become orders 3 and 1, so the
     * sorted copy lists TJS first.
     */
    private fun validateRequisites(accountRequisite: List<Requisite>): List<Requisite> {
        val emptyAccount = AccountInfo()
        accountRequisite.forEach {
            // Relies on AccountInfo equality with a freshly built default instance to detect a
            // block that carries no data.
            if (it.correspondentBankInfo == emptyAccount) it.correspondentBankInfo.showInfo = false
            if (it.intermediaryBankInfo == emptyAccount) it.intermediaryBankInfo.showInfo = false
            if (it.beneficiaryBankInfo == emptyAccount) it.beneficiaryBankInfo.showInfo = false
            when {
                it.currency == Currency.TJS.code -> it.order = 1
                it.currency == Currency.RUB.code -> it.order = 2
                it.currency == Currency.USD.code -> it.order = 3
            }
        }
        return accountRequisite.sortedWith(compareBy { it.order })
    }

    suspend fun addCard(params: JSONObject): AddCardModel? {
        val requestBody = params.toJsonRequestBody()
        val model = cardApi.addCardAsync(requestBody).await()
        // On success, signals the new card, reloads cards into cardDao, drops the shared app data
        // cache and clears stored payment methods so they are fetched again; the body is returned
        // whatever the code.
        if (model.body()?.code == 200) {
            EventBus.cardAdded.emit(true)
            loadCardsAndAccounts()
            appDataCache = null
            paymentMethodDao.deletePaymentMethods()
        }
        return model.body()
    }

    suspend fun addInternationalCard(params: JSONObject): AddInternationalCardModel? {
        val requestBody = params.toJsonRequestBody()
        val model = cardApi.addInternationalCardAsync(requestBody).await()
        // Only the persisted app data row is removed here; the in-memory appDataCache and the card
        // table are left as they are.
        if (model.body()?.code == 200) configDao.deleteAppData()
        return model.body()
    }

    /**
     * The default isBlock false writes status "declared" and true writes "active". The persisted
     * copy is updated only when the card exists in the in-memory appDataCache, because configDao
     * is written from that payload.
     */
    suspend fun blockCard(id: String, isBlock: Boolean = false): SimpleModel? {
        val response = cardApi.blockCardAsync(id).await()
        val model = response.body()
        if (model?.code == 200) {
            LiveBus.changedCardAccount.postValue(true)
            paymentMethodsCache = null
            appDataCache?.payload?.let { payload ->
                payload.cards?.firstOrNull { card -> card.id == id }
                    ?.let { card ->
                        card.status = if (!isBlock) "declared" else "active"
                        configDao.insertAppData(payload.asInternalModel())
                        updateAppData = true
                    }
            }
        }
        return model
    }

    suspend fun changeCards(cards: List<CardPayload>) {
        withContext(Dispatchers.IO) {
            cardDao.insertCards(cards.map { it.toCardEntity() })
            // postValue is used because this runs on the IO dispatcher rather than the main
            // thread.
            LiveBus.changedCardAccount.postValue(true)
        }
    }

    suspend fun changeName(cardName: String, id: String): SimpleModel? {
        val request = CardRenameRequest(cardName, id)
        val response = cardApi.renameCardAsync(request).await()
        // The persisted app data and the in-memory cache are patched separately, so a card present
        // in only one of them is still renamed there.
        if (response.body()?.code == 200) {
            configDao.getAppData()?.let { appData ->
                appData.cards?.onEach {
                    if (id == it.id) it.cardName = cardName
                }
                configDao.insertAppData(appData)
            }
            appDataCache?.payload?.cards?.firstOrNull { it.id == id }?.cardName = cardName
            paymentMethodsCache = null
        }
        return response.body()
    }

    /**
     * Runs on IO. On success, removes the card from the card table and from the persisted app data
     * list, then pushes that list into appDataCache only when the cache already exists, and clears
     * stored payment methods.
     */
    suspend fun deleteCard(id: String): CardModel? = withContext(Dispatchers.IO) {
        val response = cardApi.deleteCardAsync(id).await()
        if (response.body()?.code == 200) {
            val cachedCards = configDao.getAppData()
            cardDao.deleteCardById(id)
            cachedCards?.let {
                val cards = it.cards?.toMutableList()
                // removeIf works on a mutable copy, which is then assigned back so the entity
                // holds the shortened list.
                cards?.removeIf { c -> c.id == id }
                it.cards = cards
                appDataCache?.payload = it.asExternalModel()
                configDao.insertAppData(it)
            }
            paymentMethodDao.deletePaymentMethods()
        }
        response.body()
    }

    fun deletePaymentMethod() {
        paymentMethodDao.deletePaymentMethods()
    }

    suspend fun editCardsAndAccounts(accounts: List<Account>): Response<InfoModel> {
        // Stored payment methods are cleared before the request, so they are gone even when the
        // edit fails.
        paymentMethodDao.deletePaymentMethods()
        val model = cardApi.editCardsAndAccounts(accounts).await()
        return model
    }

    /**
     * Cold flow: on code 200 with a payload, the balance is normalised by
     * Utils.removeDiramWithoutCurrency, stored in uzPaymentMethodDao and emitted as Success;
     * otherwise an Error with the message is emitted, which is the string "null" when the body is
     * missing.
     */
    suspend fun getCardBalance(id: String) = flow {
        val cardModel = cardApi.getCardBalanceAsync(id).await()
        if (cardModel.body()?.code == 200 && cardModel.body()?.payload != null) {
            cardModel.body()?.payload?.let { payload ->
                val list = uzPaymentMethodDao.getPaymentMethods().toMutableList()
                payload.balance =
                    Utils.removeDiramWithoutCurrency(payload.balance.toString())
                // An existing stored entry gets the new balance; an unknown id gets a new entry
                // with empty status and method. The whole list is written back in one insert.
                list.firstOrNull { it.id == id }
                    .let { entity ->
                        if (entity != null) {
                            entity.balance = payload.balance.toString()
                            list.add(entity)
                        } else list.add(
                            UzPaymentMethodEntity(
                                id = id,
                                balance = payload.balance.toString(),
                                status = "",
                                method = ""
                            )
                        )
                    }
                uzPaymentMethodDao.insertUzPaymentMethods(list)
                emit(Resource.Success(cardModel.body()?.payload))
            }
        } else {
            emit(Resource.Error(cardModel.body()?.message.toString()))
        }
    }

    /**
     * Goes to the network when the cached card's balanceNullOrExpired is true, when isRefresh is
     * set, or when Utils.cardBalancesCache does not hold true for the id. Example: the first call
     * for an id has no flag and fetches; a later call without refresh, and with an unexpired
     * balance, reads the cache.
     */
    suspend fun getCardBalanceAsync(id: String, isRefresh: Boolean = false): Balance {
        val noCache = appDataCache?.payload?.cards?.firstOrNull { it.id == id }?.balanceNullOrExpired
        if (noCache == true || isRefresh || Utils.cardBalancesCache[id] != true) {
            // Both markers are set before the request, so if it fails the id still counts as
            // fetched, and later calls without refresh fall through to the cached values below.
            appDataCache?.payload?.cards?.firstOrNull { it.id == id }?.needUpdate = false
            Utils.cardBalancesCache[id] = true
            val response = cardApi.getCardBalanceAsync(id).await()
            if (response.body() != null && response.body()!!.payload != null) {
                val balance = response.body()!!.payload!!
                // When the server gives no account breakdown, a single account is built from the
                // top-level balance and currency, so callers always get at least one entry.
                if (balance.accounts.isNullOrEmpty()) {
                    balance.accounts =
                        listOf(CardAccount(0, false, balance.balance, balance.currency))
                }
                // Instant.toString gives an ISO-8601 UTC timestamp, stored on the cached card and
                // on the returned balance.
                val dateAndTime = Date().toInstant().toString()
                // Formatting of the returned balance and its updatedDate happen only inside this
                // block, so when appDataCache is null the unformatted server balance is returned.
                appDataCache?.payload?.let { cards ->
                    cards.cards?.firstOrNull { it.id == id }?.let { card ->
                        card.balance =
                            Utils.currencyFormatter(balance.balance.toString())
                        card.currency = balance.currency
                        card.cacheDateAndTime = dateAndTime
                        card.accounts = balance.accounts?.toMutableList()
                        card.needUpdate = false
                    }
                    balance.updatedDate = dateAndTime
                    balance.balance = Utils.currencyFormatter(balance.balance.toString())
                    configDao.insertAppData(cards.asInternalModel())
                }
                updateAppData = true
                return response.body()!!.payload!!
            }
        }
        // Cache fallback built from the stored card; when the card is not cached either, a
        // placeholder with a single-space balance and no accounts is returned.
        appDataCache?.payload?.cards?.firstOrNull { it.id == id }?.let {
            return Balance(
                id,
                it.balance.toString(),
                it.currency.toString(),
                it.accounts,
                it.cacheDateAndTime.toString()
            )
        }
        return Balance(id, " ", "", listOf())
    }

    /**
     * Code 200 emits Success, or Empty when the payload is null; 404 emits Empty; a missing body
     * has a null code and emits Error "null"; code 400 emits nothing, so the collector completes
     * without a value.
     */
    suspend fun getCardBalanceByPan(cardPan: String) = flow {
        val model = cardApi.getCardBalanceByPan("mobi/v1/card/balanceByPan/$cardPan").await().body()
        if (model != null && model.code == 200) {
            if (model.payload != null) emit(Resource.Success(model)) else emit(Resource.Empty())
        } else if (model?.code == 404) {
            emit(Resource.Empty())
        } else if (model?.code != 400) {
            // На код 400 ничего не отправляется
            emit(Resource.Error(model?.message.toString()))
        }
    }.onStart { }

    suspend fun getCardServices(params: JSONObject): CardServicesModel? {
        val response =
            cardApi.getCardServicesAsync(params.toJsonRequestBody()).await()
        return response.body()
    }

    /**
     * Same caching pattern as getCardBalance, but stores the status of the first payload element,
     * reading payload[0] without checking its size; new entries get an empty balance and the
     * constructor's default method.
     */
    suspend fun getCardStatus(id: String) = flow {
        val cardModel = cardApi.getCardsStatusAsync(id).await()
        if (cardModel.body()?.code == 200 && cardModel.body()?.payload != null) {
            cardModel.body()?.payload?.let { payload ->
                val uzPayments =
                    uzPaymentMethodDao.getPaymentMethods().toMutableList()
                uzPayments.firstOrNull { it.id == id }
                    .let {
                        if (it != null) {
                            it.status = payload[0].status
                            uzPayments.add(it)
                        } else uzPayments.add(
                            UzPaymentMethodEntity(
                                id = id,
                                balance = "",
                                status = payload[0].status
                            )
                        )
                    }
                uzPaymentMethodDao.insertUzPaymentMethods(uzPayments)
                emit(Resource.Success(cardModel.body()?.payload))
            }
        } else {
            emit(Resource.Error(cardModel.body()?.message.toString()))
        }
    }

    /**
     * Fetches cards, then requests all their statuses in one call with the ids joined by commas,
     * sorts the cards by id and copies each status onto the card whose id matches its tokenId.
     */
    suspend fun getCards(): CardModel? {
        val response = cardApi.getCardsAsync().await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            val tokenIds = response.body()?.payload?.map { card ->
                card.id
            }
            var cardsStatus: List<CardsStatus>? = null
            if (tokenIds != null) {
                cardsStatus = getCardsStatus(tokenIds.joinToString(","))
            }
            response.body()?.payload = response.body()?.payload?.sortedBy { it.id }
            if (cardsStatus != null) {
                for (cardStatus in cardsStatus) {
                    response.body()?.payload?.firstOrNull { it.id == cardStatus.tokenId }
                        ?.let { it.cardStatus = cardStatus.status }
                }
            }
            // When appDataCache exists, its card list is replaced and persisted, and a fresh
            // CardModel with code 200 and an empty message is returned; otherwise the raw response
            // body is returned.
            appDataCache?.payload?.cards = response.body()?.payload
            appDataCache?.payload?.let {
                configDao.insertAppData(it.asInternalModel())
                updateAppData = true
                return CardModel(200, "", it.cards!!)
            }
        }
        return response.body()
    }

    /**
     * Получение списка карт и аккаунтов
     */
    suspend fun getCardsAndAccounts() = flow {
        // Makes sure the base URL preference is set before cards load: when it is empty, it is
        // rebuilt from the app config as appConfig.cardsBaseUrl, then the Utils.getDensity()
        // value, then a slash.
        val context = AlifMobiApplication.applicationContext()
        val defaultPreference = PreferenceHelper.defaultPreference(context)
        var cardsBaseUrl = defaultPreference.cardsBaseUrl
        if (cardsBaseUrl.isNullOrEmpty()) {
            val configModel = configApi.getAppDataAsync("cards,providers,favorites,ui").await()
            if (configModel.body()?.code == 200) {
                val appConfig = configModel.body()?.payload?.appConfig
                cardsBaseUrl = appConfig?.cardsBaseUrl + Utils.getDensity() + "/"
                defaultPreference.cardsBaseUrl = cardsBaseUrl
            }
        }
        // Stored cards are emitted first when any exist, so a collector can receive two Success
        // values: the cached list and then the server list.
        val dbCards = cardDao.getCards()
        if (dbCards.isNotEmpty()) {
            emit(Resource.Success(dbCards.map { it.toCardPayload() }))
        }
        val response = cardApi.getCardsAndAccounts().await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            // On success the card table is replaced wholesale with the server cards.
            cardDao.deleteCards()
            cardDao.insertCards(response.body()!!.payload!!.map { it.toCardEntity() })
            val paymentMethods = uzPaymentMethodDao.getPaymentMethods()
            // With no stored payment methods every card is flagged needUpdateBalance; otherwise
            // the stored balance and status are copied onto the card with the same id.
            if (paymentMethods.isNullOrEmpty()) {
                response.body()?.payload?.onEach {
                    it.needUpdateBalance = true
                }
                emit(Resource.Success(response.body()?.payload))
            } else {
                val cards = response.body()!!.payload!!
                paymentMethods.onEach { method ->
                    val card = cards.firstOrNull { it.id == method.id }
                    card?.balance = method.balance
                    card?.cardStatus = method.status
                }
                emit(Resource.Success(response.body()?.payload))
            }
        } else emit(Resource.Error(response.body()?.message.toString()))
    }.catch { error ->
        emit(Resource.Error(message = error.message.toString()))
    }.flowOn(Dispatchers.IO)

    /**
     * Получить найденные карты по номеру телефона
     */
    fun getCardsByPhone(params: JSONObject): Flow<Resource<CardsByPhoneModel>> = flow {
        // Code 200 emits Success, 404 emits Empty, and every other case, including a missing body,
        // emits Error.
        val response = cardApi.getCardsByPhoneAsync(params.toJsonRequestBody()).await()
        val model = response.body()
        if (model != null && model.code == 200) {
            emit(Resource.Success(model))
        } else if (model?.code != 404) {
            emit(Resource.Error(message = model?.message.toString()))
        } else emit(Resource.Empty())
    }

    suspend fun getInstallmentCard(): CardPayload? = withContext(Dispatchers.IO) {
        val cardEntity = cardDao.getInstallmentCard()
        return@withContext cardEntity?.toCardPayload()
    }

    /**
     * Список заказанных карт
     */
    suspend fun getOrderedCards(isFromCards: Boolean): List<VisaOrder>? {
        // The two order requests are awaited one after the other. If either returns 200, the visa
        // orders and the filtered, converted orders from the second API are merged, persisted and
        // used to rebuild appDataCache wholesale.
        val visaDeferred = cardApi.getOrderedCardsAsync().await()
        val salomDeferred = salomApi.salomOrders().await()
        if (visaDeferred.body()?.code == 200 || salomDeferred.body()?.code == 200) {
            Utils.orderedCardsUpdated = true
            // Exceptions while reading or writing app data are swallowed, so the merged list is
            // still returned after a storage failure.
            try {
                val appData = configDao.getAppData()
                appData?.let {
                    it.visaOrders = (visaDeferred.body()?.payload ?: emptyList()) +
                            (salomDeferred.body()?.payload?.filter { order -> order.applicationType == "salom_card" }
                                ?.map { order -> order.toVisaOrder() } ?: emptyList())
                    configDao.insertAppData(it)
                    appDataCache = AppDataModel(200, "", it.asExternalModel())
                }
            } catch (e: Exception) {
            }
        } else {
            // A 404 from the card API clears the stored orders; in every non-200 case the method
            // returns null.
            if (visaDeferred.body()?.code == 404) {
                Utils.orderedCardsUpdated = true
                try {
                    val appData = configDao.getAppData()
                    appData?.let {
                        it.visaOrders = null
                        configDao.insertAppData(it)
                        appDataCache = AppDataModel(200, "", it.asExternalModel())
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }
        // With isFromCards true only the visa orders are returned, although the persisted list
        // above always contains both sources.
        return (visaDeferred.body()?.payload ?: emptyList()) +
                (if (isFromCards) emptyList() else salomDeferred.body()?.payload?.filter { it.applicationType == "salom_card" }
                    ?.map { it.toVisaOrder() } ?: emptyList())
    }

    /**
     * Получить данные для осуществления переводов
     */
    suspend fun getRequisites(params: JSONObject): CardRequisitesModel? {
        val response =
            cardApi.getRequisitesAsync(params.toJsonRequestBody())
                .await()
        // The body returned keeps the in-place showInfo and order changes made by
        // validateRequisites; the list order inside the body is as received.
        response.body()?.payload?.accountRequisite?.let { validateRequisites(it) }
        return response.body()
    }

    /**
     * Получить информацию о карте по шорткату
     */
    suspend fun getShortCutInfo(shortcut: String) = flow {
        // Emits Success only for code 200 with a payload; any other outcome emits Error with the
        // body's message.
        val response = cardApi.getCardShortcutInfoAsync(shortcut).await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            emit(Resource.Success(response.body()?.payload))
        } else emit(Resource.Error(response.body()?.message.toString()))
    }

    fun getTopContacts(params: JSONObject): Flow<Resource<FrequentTransfersModel?>> = flow {
        val model = cardApi.getFrequentTransfersAsync(params.toJsonRequestBody()).await()
        // Code 200 emits the whole body, 404 emits Empty, anything else emits Error.
        if (model.body()?.code == 200) {
            emit(Resource.Success(model.body()))
        } else if (model.body()?.code == 404) {
            emit(Resource.Empty())
        } else emit(Resource.Error(message = model.body()?.message.toString()))
    }

    suspend fun getTransferToCardMethod(): UiTransferCategoryModel? {
        // first() throws NoSuchElementException when the transfers list is empty, while a missing
        // matching body gives null.
        return configDao.getAppData()?.ui?.asExternalModel()?.transfers?.first()
            ?.bodies?.firstOrNull { it.type == SectionName.transferToTcb.name }
    }

    suspend fun getVisaDetails(
        token: String?, field: String, gate: String
    ): SimpleModel? {
        // The request body is built before the cache check, so it is prepared even when a cached
        // value is returned.
        val jsonObject = JSONObject().apply {
            put("cardTokenId", token)
            put("gate", gate)
            put("field", field)
        }
        val requestBody = jsonObject.toJsonRequestBody()

        // token!! throws if token is null, before any request is made. A cache hit is wrapped as a
        // SimpleModel with code 200 and an empty message; only 200 responses are cached.
        val cachedValue = cardsData[CardKey(token!!, field)]
        if (cachedValue != null) return SimpleModel(200, "", cachedValue)
        val response = cardApi.getPanAndExpAsync(requestBody).await()
        if (response.body()?.code == 200) {
            cardsData[CardKey(token, field)] = response.body()!!.payload.toString()
        }
        return response.body()
    }

    suspend fun setCardConfig(jsonObject: JSONObject): InfoModel? {
        val response =
            cardApi.setCardConfig(jsonObject.toJsonRequestBody()).await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            // Matches the JSON "token" value against card ids. getBoolean throws JSONException
            // when hideMain or hidePayment is missing. Both return paths give the same body.
            val cachedCards =
                cardDao.getCards().firstOrNull { it.id == jsonObject.get("token") }
            if (cachedCards != null) {
                cachedCards.hideMain = jsonObject.getBoolean("hideMain")
                cachedCards.hidePayment = jsonObject.getBoolean("hidePayment")
                cardDao.insertCard(cachedCards)
                return response.body()
            }
        }
        return response.body()
    }

    /** Makes the card the user's main one (the older details screen's set-as-main action). */
    suspend fun setDefaultCard(id: String): Resource<InfoModel> {
        val body = cardApi.setDefaultCardAsync(id).await().body()
        // When the body is missing, the Error carries the code -1.
        return if (body?.code == 200) Resource.Success(body) else Resource.Error(body?.message.toString(), body?.code ?: -1)
    }

    suspend fun setCardPin(params: JSONObject): SimpleModel? {
        val model = cardApi.setCardPinAsync(params.toJsonRequestBody()).await()
        return model.body()
    }

    suspend fun setDefaultAccount(
        params: JSONObject, reSendData: Int?
    ): Resource<InfoModel> {
        val requestBody = params.toJsonRequestBody()
        val response = cardApi.setVisaDefaultAccountAsync(requestBody).await()
        // On success the payload is overwritten with reSendData, so the caller gets back the value
        // it sent; the visa cache update then runs in the background, and card-account observers
        // are notified.
        return if (response.body()?.code == 200 && response.body() != null) {
            response.body()?.payload = reSendData
            val tokenID = params.getString("cardTokenId")
            updateVisaCache(tokenID, reSendData)
            LiveBus.changedCardAccount.postValue(true)
            Resource.Success(response.body()!!)
        } else Resource.Error(response.body()?.message.toString(), response.body()?.code ?: -1)
    }

    suspend fun setEComStatus(params: JSONObject, reSendData: Boolean): InfoModel? {
        val requestBody = params.toJsonRequestBody()
        val response = cardApi.setVisaECommerceAsync(requestBody).await()
        // The in-memory and persisted copies of the card are each updated through setECommerce,
        // and the persisted one is synced under the "cards" type. The method returns the raw body,
        // whose payload is replaced by reSendData on success.
        if (response.body()?.code == 200) {
            val cachedCards = configDao.getAppData()
            cachedCards?.let { cards ->
                appDataCache?.payload?.cards?.firstOrNull { card ->
                    card.id == params.getString("cardTokenId")
                }?.setECommerce(reSendData)
                val updatedCard = cards.cards?.firstOrNull { card ->
                    card.id == params.getString("cardTokenId")
                }?.setECommerce(reSendData)
                syncAppData(configDAO = configDao, type = "cards", value = updatedCard)
            }
            response.body()?.payload = reSendData
            Resource.Success(response.body()!!)
        } else Resource.Error(response.body()?.message.toString(), response.body()?.code ?: -1)
        return response.body()
    }

    suspend fun setNotificationTypeStatus(params: JSONObject, reSendData: Boolean): InfoModel? {
        val requestBody = params.toJsonRequestBody()
        val response = cardApi.setNotificationTypeAsync(requestBody).await()
        // No cache is touched; on success the body's payload is replaced by reSendData before the
        // body is returned.
        if (response.body()?.code == 200) {
            response.body()?.payload = reSendData
            Resource.Success(response.body()!!)
        } else Resource.Error(response.body()?.message.toString(), response.body()?.code ?: -1)
        return response.body()
    }

    suspend fun setRestrictStatus(params: JSONObject, reSendData: Boolean): InfoModel? {
        val requestBody = params.toJsonRequestBody()
        val response = cardApi.setRiskStatusAsync(requestBody).await()
        // Mirrors setEComStatus, but matches the card by the "cardToken" key and applies
        // setRiskConfig.
        if (response.body()?.code == 200) {
            val cachedCards = configDao.getAppData()
            cachedCards?.let { cards ->
                appDataCache?.payload?.cards?.firstOrNull { card ->
                    card.id == params.getString("cardToken")
                }?.setRiskConfig(reSendData)
                val updatedCard = cards.cards?.firstOrNull { card ->
                    card.id == params.getString("cardToken")
                }?.setRiskConfig(reSendData)
                syncAppData(configDAO = configDao, type = "cards", value = updatedCard)
            }
            response.body()?.payload = reSendData
            Resource.Success(response.body()!!)
        } else Resource.Error(response.body()?.message.toString(), response.body()?.code ?: -1)
        return response.body()
    }

    suspend fun unBindService(params: JSONObject): SimpleModel? {
        val model = cardApi.unBindServicesAsync(params.toJsonRequestBody()).await()
        return model.body()
    }

    /**
     * The flow emits only on failure; on success it calls changeToUpdate and completes without
     * emitting, so collectors treat no emission as success.
     */
    fun updateCard(params: JSONObject): Flow<ScreenState.Error> = flow {
        val response = cardApi.updateCardAsync(params.toJsonRequestBody()).await()
        if (response.body()?.code == 200 && response.body()?.payload != null) {
            cardDao.changeToUpdate()
        } else emit(ScreenState.Error(response.body()?.message.toString()))
    }

    suspend fun validateCardBin(cardBin: String): CheckCardBinModel? {
        val response = cardApi.validateCardBinAsync(cardBin).await()
        return response.body()
    }
}
