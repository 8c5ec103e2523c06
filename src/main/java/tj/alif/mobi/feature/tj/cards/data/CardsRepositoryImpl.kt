/*
 * Manages the user's cards by combining the local card table (cardDao), the stored app config
 * (configDao together with the shared appDataCache), a SharedPreferences flag and several remote
 * APIs. Most public methods return a cold Flow that emits a loading state in onStart, does its
 * network and database work on Dispatchers.IO, and then emits Success or Error. getCards either
 * replays the stored card list or fetches a new one, attaches per-card statuses, replaces the
 * table and then refreshes balances through updateCardStatusAndBalance and getCardBalanceById.
 * Balance, block and delete results are written to both the card table and the stored config.
 * Shared flags such as updateAppData and paymentMethodsCache are changed so that other readers
 * reload.
 */
package tj.alif.mobi.feature.tj.cards.data

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper.updateCards
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.database.dao.CardDao
import tj.alif.mobi.core.database.dao.PaymentMethodDao
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.entity.toCardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.localstorage.PrefrencesKeys
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.card.gpay.GPayCardModel
import tj.alif.mobi.core.model.card.gpay.GPayCardTokenStatus
import tj.alif.mobi.core.model.card.vsps.VSPSModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.core.network.retrofit.SalomApi
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.domain.data.config.asInternalModel
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.domain.data.config.updateAppData
import tj.alif.mobi.feature.tj.cards.domain.repository.CardsRepository

/**
 * Dependencies are injected; dataStore holds only the active card token, and prefs supplies the
 * updateCards flag that getCards reads and clears.
 */
class CardsRepositoryImpl @Inject constructor(
    internal val configDao: AppDataDao,
    internal val cardApi: CardApi,
    private val salomLimitsServiceApi: SalomApi,
    internal val paymentMethodDao: PaymentMethodDao,
    internal val cardDao: CardDao,
    private val configRepository: ConfigRepository,
    internal val historyApi: HistoryApi,
    private val dataStore: DataStore<Preferences>,
    internal val profileDao: ProfileDao,
    internal val prefs: SharedPreferences
) : CardsRepository {


    /**
     * Emits a loading state first. On the cached path it stays subscribed to loadCards, so every
     * later change to the table emits again. An empty table emits a 404 Error carrying the
     * localized no_data text.
     */
    override fun getCards(isRefresh: Boolean): Flow<Resource<CardModel>> = flow {
        // A true flag forces a network reload even when rows exist. It is reset to false only
        // after a successful fetch.
        val cardsLastUpdated = prefs.updateCards
        // Serve the cached cards unless a refresh is requested or the cache is flagged for update
        if (!isRefresh && cardDao.getCards().isNotEmpty() && !cardsLastUpdated) {
            cardDao.loadCards().collect { cardsDao ->
                if (cardsDao.isNotEmpty()) {
                    emit(Resource.Success(CardModel(200, "", cardsDao.map { it.toCardPayload() })))
                } else {
                    emit(
                        Resource.Error(
                            AlifMobiApplication.applicationContext().getString(R.string.no_data),
                            404
                        )
                    )
                }
            }
        } else {
            // Only a response whose body is non-null, has code 200 and carries a payload counts as
            // success. Anything else emits an Error and leaves the table untouched.
            val response = cardApi.getCardsAsync().await()
            val cardStatusResponse: List<CardsStatus>?
            if (response.body() != null && response.body()?.code == 200 && response.body()?.payload != null) {
                // The flag is cleared before the status request, so a failure in the later steps
                // does not bring back the forced reload.
                prefs.updateCards = false
                // Ids are joined with commas for a single status request. For example, cards "a"
                // and "b" give "a,b". The !! relies on the payload check just above.
                val ids = response.body()?.payload?.map { it.id }?.joinToString(",")
                cardStatusResponse = getCardsStatus(ids!!)
            } else {
                // The body's message and code are preferred. When the body is missing, the HTTP
                // status message and code are used instead.
                emit(Resource.Error(response.body()?.message ?: response.message(), response.body()?.code ?: response.code()))
                return@flow
            }
            // Non-virtual cards are placed before virtual ones, and this order is what gets stored
            // and emitted.
            response.body()?.payload =
                response.body()?.payload?.sortedBy { it.isVirtual }
            // A status is matched to a card by tokenId against the card id. Statuses with no
            // matching card are ignored, and cards with no status keep their current value.
            cardStatusResponse?.forEach { statusResponse ->
                val matchingPayload =
                    response.body()?.payload?.firstOrNull { it.id == statusResponse.tokenId }
                matchingPayload?.cardStatus = statusResponse.status
            }
            // The whole table is replaced, so cards that the server no longer returns are removed
            // locally.
            response.body()?.payload?.map { it.toCardEntity() }?.let {
                cardDao.deleteAndInsertCards(it)
            }
            // This suspends until every launched balance refresh finishes, so the balances are
            // stored before the emission below.
            updateCardStatusAndBalance()
            // The emitted value is the network body, not the table rows. Each later table change
            // re-emits that same response.
            cardDao.loadCards().collect {
                emit(Resource.Success(response.body()!!))
            }
        }
    }.onStart { emitCardsLoading() }.flowOn(Dispatchers.IO)

    /**
     * A missing body or payload yields an empty list, so getCards still stores the cards, only
     * without statuses.
     */
    private suspend fun getCardsStatus(token: String): List<CardsStatus> {
        return cardApi.getCardsStatusAsync(token).await().body()?.payload ?: emptyList()
    }

    /**
     * On code 200 the card is removed from the table and from the stored config, the in-memory
     * config is refreshed, and stored payment methods are cleared so they are fetched again. Any
     * other code emits an Error with the body or HTTP message.
     */
    override fun deleteCard(id: String): Flow<Resource<CardModel>> = flow {
        val responseDel = cardApi.deleteCardAsync(id).await()
        if (responseDel.body()?.code == 200) {
            var configModel = configDao.getAppData()
            cardDao.deleteCardById(id)
            // When no config row exists, only the card table and payment methods are changed.
            if (configModel != null) {
                var list = configModel.cards
                // The list is copied into a mutable list before removeIf runs, and
                // CardPayloadIdMatch(id) selects the entries to drop.
                list = list?.toMutableList()
                list?.removeIf(CardPayloadIdMatch(id))
                configModel.cards = list
                appDataCache?.payload = configModel.asExternalModel()
                configDao.insertAppData(configModel)
            }
            paymentMethodDao.deletePaymentMethods()
            emit(Resource.Success(responseDel.body()!!))
        } else {
            emit(Resource.Error(responseDel.body()?.message ?: responseDel.message()))
        }
    }.onStart { emitDeleteCardLoading() }.flowOn(Dispatchers.IO)

    /**
     * The body and the loading step are supplied by flow classes that receive this repository.
     */
    override fun changeName(cardName: String, id: String): Flow<Resource<SimpleModel>> =
        flow(CardsRepositoryImplChangeNameFlow(cardName, id, this))
            .onStart(CardsRepositoryImplChangeNameLoading()).flowOn(Dispatchers.IO)

    /**
     * On code 200 it posts changedCardAccount, drops paymentMethodsCache and, if the card exists
     * in the in-memory config, sets its status from isBlock. It then persists the config and
     * raises updateAppData. Other codes emit an Error.
     */
    override fun blockCard(id: String, isBlock: Boolean): Flow<Resource<SimpleModel>> = flow {
        val response = cardApi.blockCardAsync(id).await()
        when (response.body()?.code) {
            200 -> {
                LiveBus.changedCardAccount.postValue(true)
                paymentMethodsCache = null
                appDataCache?.payload?.let { config ->
                    config.cards?.firstOrNull { it.id == id }?.let {
                        it.status = if (isBlock) {
                            "active"
                        } else {
                            "declared"
                        }
                        configDao.insertAppData(config.asInternalModel())
                        updateAppData = true
                    }
                }
                emit(Resource.Success(response.body()!!))
            }

            else -> {
                emit(Resource.Error(response.body()?.message ?: response.message()))
            }
        }
    }.onStart { blockCardLoading() }.flowOn(Dispatchers.IO)

    /**
     * Reads the "TJ" config and takes the body whose type is transferToTcb from the first
     * transfers section. first() throws NoSuchElementException when the transfers list is empty.
     */
    override suspend fun getTransferToCardMethod(): UiTransferCategoryModel? {
        val appData = configRepository.getAppData("TJ")
        return appData?.payload?.ui?.transfers?.first()?.bodies?.firstOrNull { it?.type == SectionName.transferToTcb.name }
    }

    /**
     * updateBalanceDetailCard returns a balance of " " when the card is not in the table. Both " "
     * and "" become an Error with code 500 and an empty message.
     */
    override fun getVisaAccounts(token: String, isRefresh: Boolean): Flow<Resource<CardBalanceModel>> =
        flow {
            val balance = updateBalanceDetailCard(token, isRefresh)
            if (balance.balance == " " || balance.balance == "") {
                emit(Resource.Error("", 500))
            } else {
                emit(
                    Resource.Success(
                        CardBalanceModel(200, "", balance)
                    )
                )
            }
        }.onStart { emitAll(flowVisaAccountsLoading()) }.flowOn(Dispatchers.IO)

    /**
     * Succeeds when either order request returns 200. The stored config gets card orders plus the
     * other API's entries whose applicationType is "salom_card", converted with toVisaOrder. For
     * example, 2 orders plus 3 entries of which 1 matches store 3 orders, while the emitted list
     * holds 2 when isFromCards is true and 3 otherwise.
     */
    override fun getOrderedCards(isFromCards: Boolean): Flow<Resource<List<VisaOrder>>> =
        flow {
            val response = cardApi.getOrderedCardsAsync().await()
            val salomCardResponse = salomLimitsServiceApi.salomOrders().await()
            when (response.body()?.code == 200 || salomCardResponse.body()?.code == 200) {
                true -> {
                    Utils.orderedCardsUpdated = true
                    // Errors while writing the config are swallowed, so the list is still emitted.
                    try {
                        val config = configDao.getAppData()
                        config?.visaOrders =
                            response.body()?.payload.orEmpty() + salomCardResponse.body()?.payload?.filter { it.applicationType == "salom_card" }
                                ?.map { it.toVisaOrder() }.orEmpty()
                        config?.let {
                            configDao.insertAppData(it)
                            appDataCache = AppDataModel(200, "", it.asExternalModel())
                        }
                    } catch (_: Exception) {
                    }
                    val list =
                        response.body()?.payload.orEmpty() + (if (!isFromCards) salomCardResponse.body()?.payload else emptyList())?.filter { it.applicationType == "salom_card" }
                            ?.map { it.toVisaOrder() }.orEmpty()
                    emit(Resource.Success(list))

                }

                else -> {
                    // When both requests fail, only a 404 from the first one clears the stored
                    // visaOrders and emits an Error. Any other code ends the flow without
                    // emitting.
                    when (response.body()?.code) {
                        404 -> {
                            Utils.orderedCardsUpdated = true
                            try {
                                configDao.getAppData()?.let { config ->
                                    config.visaOrders = null
                                    configDao.insertAppData(config)
                                    appDataCache = AppDataModel(
                                        200,
                                        "",
                                        config.asExternalModel()
                                    )
                                }
                            } catch (_: Exception) {
                            }
                            emit(Resource.Error(response.body()!!.message))
                        }
                    }
                }
            }
        }

    /**
     * Mirrors a fetched balance into the in-memory config. When the response lists no accounts, it
     * builds one account at index 0 from the total balance and currency.
     */
    private fun updateCardsBalanceInAppDataTj(balance: CardBalanceModel, id: String?) {
        balance.payload?.let { cBalance ->
            if (cBalance.accounts.isNullOrEmpty()) {
                cBalance.accounts = listOf(
                    CardAccount(
                        0,
                        false,
                        cBalance.balance,
                        cBalance.currency
                    )
                )
            }
            appDataCache?.payload?.let { config ->
                val formatedDate = Date().toInstant().toString()
                val card = config.cards?.firstOrNull { it.id == id }
                card?.let {
                    // The card gets the formatted raw balance. The response's own balance is
                    // formatted afterwards, at the later step.
                    it.balance = Utils.currencyFormatter(cBalance.balance.toString())
                    it.currency = cBalance.currency
                    it.cacheDateAndTime = formatedDate
                    it.accounts = cBalance.accounts?.toMutableList()
                    it.needUpdate = false
                }
                cBalance.updatedDate = formatedDate
                cBalance.balance = Utils.currencyFormatter(cBalance.balance.toString())
                configDao.insertAppData(config.asInternalModel())
            }
            // This is raised whenever the payload exists, even if there is no in-memory config to
            // update.
            updateAppData = true
        }
    }

    override fun getHistoryByParams(cardId: String): Flow<Resource<HistoryModel>> =
        historyByParamsFlow(cardId).onStart { emitAll(flowHistoryByParamsLoading()) }.flowOn(Dispatchers.IO)

    /**
     * A null token is stored as an empty string.
     */
    suspend fun setCardToken(cardToken: String?) {
        withContext(Dispatchers.IO) {
            dataStore.edit {
                it.updateCardToken(cardToken.orEmpty())
            }
        }
    }

    /**
     * Emits null until the key has been written, and emits again on every DataStore change.
     */
    suspend fun getActiveCardToken(): Flow<String?> {
        return dataStore.data.map {
            it[PrefrencesKeys.ACTIVE_CARD_TOKEN]
        }
    }

    override fun getCardSubscriberPayments(
        gate: String,
        token: String
    ): Flow<Resource<VSPSModel>> = flow {
        emitCardSubscriberPayments(this@CardsRepositoryImpl, gate, token)
    }.onStart { emitCardSubscriberPaymentsLoading() }.flowOn(Dispatchers.IO)

    override fun setVisaDefaultAccount(
        params: JSONObject,
        reSendData: Int?
    ): Flow<Resource<InfoModel>> =
        flowSetDefaultAccount(params, reSendData).onStart { emitLoadingInfo() }.flowOn(Dispatchers.IO)

    override fun addToGooglePay(cardToken: String, path: String): Flow<Resource<GPayCardModel>> =
        flow {
            addToGooglePayFlow(this, path, cardToken)
        }.onStart { addToGooglePayLoading() }.flowOn(Dispatchers.IO)

    override suspend fun connectSubscriberPayments(
        cardGate: String?,
        cardToken: String?,
        merchantName: String?,
        instructionId: Int
    ): Flow<Resource<SimpleModel>> =
        flow(CardsRepositoryImplConnectSubscriberPaymentsFlow(cardGate, cardToken, merchantName, instructionId, this))
            .onStart(CardsRepositoryImplConnectSubscriberPaymentsLoading()).flowOn(Dispatchers.IO)

    override suspend fun cancelSubscriberPayments(
        cardGate: String?,
        cardToken: String?,
        merchantName: String?
    ): Flow<Resource<SimpleModel>> = flow {
        cancelSubscriberPaymentsFlow(this, cardGate, cardToken, merchantName)
    }.onStart { cancelSubscriberPaymentsLoading() }.flowOn(Dispatchers.IO)

    override fun checkGooglePayCardStatus(cardToken: String): Flow<Resource<GPayCardTokenStatus>> =
        flow(CardsRepositoryImplCheckGooglePayCardStatusFlow(cardToken, this))
            .onStart(CardsRepositoryImplCheckGooglePayCardStatusLoading()).flowOn(Dispatchers.IO)

    /**
     * Returns the card's stored balance, fetching it first when needed.
     */
    suspend fun updateBalanceDetailCard(id: String, isRefresh: Boolean): Balance {
        val item = cardDao.getCardByID(id)?.toCardPayload()
        // Reload the balance when it is stale, a refresh is requested or it was not fetched yet
        if ((item?.balanceNullOrExpired == true || isRefresh) || Utils.cardBalancesCache[id] != true) {
            item?.needUpdate = false
            // Marks the id before fetching, so later calls in this process skip the network unless
            // the stored balance is stale or a refresh is requested.
            Utils.cardBalancesCache[id] = true
            getCardBalanceById(id)
        }
        // The row is read again after the fetch so that the values just saved by
        // getCardBalanceById are returned.
        val cardsPayload = cardDao.getCards().map { it.toCardPayload() }.firstOrNull { it.id == id }
        return if (cardsPayload != null) {
            Balance(
                cardToken = id,
                balance = cardsPayload.balance.toString(),
                currency = cardsPayload.currency.toString(),
                accounts = cardsPayload.accounts,
                updatedDate = cardsPayload.cacheDateAndTime.toString()
            )
        } else {
            Balance(
                cardToken = id,
                balance = " ",
                currency = "",
                accounts = emptyList()
            )
        }
    }


    /**
     * Writes the server balance into the card row and clears both update flags. It then mirrors
     * the balance into the config. A non-200 code or a null body leaves both untouched.
     */
    internal suspend fun getCardBalanceById(id: String) {
        val response = cardApi.getCardBalanceAsync(id).await().body()
        val card = cardDao.getCardByID(id)
        when (response?.code) {
            200 -> {
                response.payload?.let { cBalance ->
                    card?.let {
                        it.balance = cBalance.balance
                        it.currency = cBalance.currency
                        // The row keeps the unformatted balance, while
                        // updateCardsBalanceInAppDataTj stores a formatted copy in the config.
                        it.cacheDateAndTime = Date().toInstant().toString()
                        it.accounts = cBalance.accounts
                        it.needUpdate = false
                        it.needUpdateBalance = false
                        cardDao.insertCard(it)
                    }
                    updateCardsBalanceInAppDataTj(response, id)
                }
            }

            else -> {

            }

        }
    }

    override fun getVisaDetails(
        token: String?,
        field: String,
        gate: String
    ): Flow<Resource<SimpleModel>> =
        flowPanAndExp(token, gate, field).onStart { emitAll(flowVisaDetailsLoading()) }.flowOn(Dispatchers.IO)

    /**
     * changeToUpdate runs before the rows are read, so the needUpdateBalance values checked below
     * reflect it. Virtual cards are never refreshed here.
     */
    suspend fun updateCardStatusAndBalance() {
        withContext(Dispatchers.IO) {
            cardDao.changeToUpdate()
            cardDao
                .getCards()
                .filter {
                    it.isVirtual != true
                }
                .forEach { card ->
                    if (card.needUpdateBalance == true)
                        // Each flagged card is refreshed in its own child coroutine. withContext
                        // returns only after all of these children complete.
                        launch {
                            refreshCardBalance(card)
                        }
                }
        }
    }

    /**
     * Emits a boolean loading state, then hands the list and the collector to emitUpdateCards.
     */
    override fun updateCards(cards: List<CardPayload>): Flow<Resource<Boolean>> = flow {
        emitUpdateCards(cards, this)
    }.onStart { emitLoadingBoolean() }.flowOn(Dispatchers.IO)
}
