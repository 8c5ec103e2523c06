/*
 * Exposes card, account, history and contact operations to the UI. Most methods create a fresh
 * LiveData, start a coroutine in viewModelScope that calls a repository, and post the result with
 * postValue, so callers must observe the instance returned by each call. editCardsAndAccounts also
 * reports failures through the shared errorLiveData, and position is mutable state held in the
 * ViewModel. getContacts returns a paging Flow instead of LiveData. updateCardOrder writes the new
 * order to the repository, the local AppDataDao and the in-memory appDataCache.
 */
package tj.alif.mobi.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import tj.alif.mobi.common.extensions.withLoading
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.AppDataDao
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.contacts.ContactRepository
import tj.alif.mobi.repositories.history.HistoryRepository
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.salom.data.remote.SalomRepository

/**
 * Hilt injects the repositories and the DAO; every launched coroutine belongs to viewModelScope
 * and is cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class CardViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val salomRepository: SalomRepository,
    private val historyRepository: HistoryRepository,
    private val contactRepository: ContactRepository,
    private val configDao: AppDataDao
) : ViewModel() {

    /**
     * Public mutable index kept as ViewModel state so it outlives the screen; nothing in this
     * class reads it.
     */
    var position: Int = 0
    /**
     * Shared error channel that only editCardsAndAccounts posts to; the posted message is null
     * when the response has no body.
     */
    val errorLiveData = MutableLiveData<String>()
    /**
     * The returned LiveData gets a value only on code 200; on any other outcome its observers get
     * nothing and must watch errorLiveData instead.
     */
    fun editCardsAndAccounts(accounts: List<Account>): LiveData<InfoModel> {
        val data = MutableLiveData<InfoModel>()
        viewModelScope.launch() {
            val editCardsAndAccounts = cardRepository.editCardsAndAccounts(accounts)
            // A null body makes the code null, which is not 200, so a missing body takes the error
            // path.
            if (editCardsAndAccounts.body()?.code != 200) {
                errorLiveData.postValue(editCardsAndAccounts.body()?.message)
            } else {
                // On success this posts the body of another editCardsAndAccounts request made with
                // the same accounts.
                data.postValue(cardRepository.editCardsAndAccounts(accounts).body())
            }
        }
        return data
    }

    fun getTransferMethod(): LiveData<UiTransferCategoryModel> {
        val mutableModel = MutableLiveData<UiTransferCategoryModel>()
        // The repository call runs on Dispatchers.IO, so postValue is needed to hand the result to
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mutableModel.postValue(cardRepository.getTransferToCardMethod())
        }
        return mutableModel
    }

    fun getHistory(params: JSONObject): LiveData<Resource<HistoryModel>> {
        // The LiveData comes from withLoading(), and the repository result replaces whatever it
        // holds.
        val data: MutableLiveData<Resource<HistoryModel>> =  withLoading()
        viewModelScope.launch() {
            withContext(Dispatchers.IO) {
                data.postValue(historyRepository.getHistoryByParamsAsync(params))
            }
        }
        return data
    }

    fun getCardBalance(id: String): LiveData<Balance> {
        val mutableBalance = MutableLiveData<Balance>()
        viewModelScope.launch(Dispatchers.IO) {
            mutableBalance.postValue(cardRepository.getCardBalanceAsync(id))
        }
        return mutableBalance
    }

    fun getCardDetails(token: String?, field: String, gate: String?): LiveData<SimpleModel> {
        val mutableDetails = MutableLiveData<SimpleModel>()
        viewModelScope.launch(Dispatchers.IO) {
            mutableDetails.postValue(
                cardRepository.getVisaDetails(token, field, gate ?: "")
            )
        }
        return mutableDetails
    }

    /**
     * isBlock defaults to false and is forwarded unchanged.
     */
    fun blockCard(token: String, isBlock: Boolean = false): LiveData<SimpleModel> {
        val data = MutableLiveData<SimpleModel>()
        viewModelScope.launch {
            data.postValue(cardRepository.blockCard(token, isBlock))
        }
        return data
    }

    fun setVisaDefaultAccount(token: String, accountID: Int): LiveData<Resource<InfoModel>> {
        val data: MutableLiveData<Resource<InfoModel>> = withLoading()
        val jsonObject =
            JSONObject()
        // The request body carries the token, a fixed gate of "procard" and the account id as a
        // string; the Int id is also passed separately to the repository.
        jsonObject.put("cardTokenId", token)
        jsonObject.put("gate", "procard")
        jsonObject.put("accountId", accountID.toString())
        viewModelScope.launch() {
            withContext(Dispatchers.IO) {
                data.postValue(
                    cardRepository.setDefaultAccount(
                        jsonObject,
                        accountID
                    )
                )
            }
        }
        return data
    }
    /**
     * isRefresh is forwarded to getCardBalanceAsync so the caller chooses whether a refresh is
     * requested.
     */
    fun getVisaAccounts(token:String, isRefresh: Boolean = false) : LiveData<Resource<CardBalanceModel>> {
        val data: MutableLiveData<Resource<CardBalanceModel>> = withLoading()
        viewModelScope.launch() {
            withContext(Dispatchers.IO) {
                val balance = cardRepository.getCardBalanceAsync(token, isRefresh)
                // A balance of " " or "" becomes Resource.Error("", 500); any other value, for
                // example "150.00", is wrapped as Success with code 200 and an empty message.
                if (balance.balance!=" " && balance.balance!="") {
                    data.postValue(Resource.Success(CardBalanceModel(200, "",balance)))
                } else {
                    data.postValue(Resource.Error("", 500))
                }
            }

        }
        return data
    }

    /**
     * Suspending, so it must be called from a coroutine; it moves the work to Dispatchers.IO and
     * returns the Resource directly.
     */
    suspend fun setDefaultCard(id: String): Resource<InfoModel> = withContext(Dispatchers.IO) { cardRepository.setDefaultCard(id) }

    fun setPin(token: String, pin: String): LiveData<SimpleModel> {
        val data = MutableLiveData<SimpleModel>()
        val jsonObject = JSONObject()
        jsonObject.put("cardTokenId", token)
        jsonObject.put("pin", pin)
        // The token and pin travel together in one JSON body.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(cardRepository.setCardPin(jsonObject))
        }
        return data
    }

    fun cardChangeName(cardName: String, id: String): LiveData<SimpleModel> {
        val cardData = MutableLiveData<SimpleModel>()
        viewModelScope.launch(Dispatchers.IO) {
            cardData.postValue(cardRepository.changeName(cardName, id))

        }
        return cardData
    }

    fun getCard(): LiveData<Pair<CardModel?, List<VisaOrder>?>> {
        val data = MutableLiveData<Pair<CardModel?, List<VisaOrder>?>>()
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests start concurrently and are awaited one after the other, so the result
            // is posted only after both finish.
            val balance = async { cardRepository.getCards() }
            val orderCards = async { cardRepository.getOrderedCards(true) }
            val card = balance.await()
            val visaOrderCards = orderCards.await()
            // With pending visa orders, a failed card response is shown as a successful empty one
            data.postValue(
                Pair(
                    if (visaOrderCards.isNullOrEmpty() || card?.code == 200) {
                        card
                    } else {
                        card?.copy(code = 200, payload = emptyList())
                    }, visaOrderCards
                )
            )
        }
        return data
    }

    fun delete(id: String): LiveData<CardModel> {
        val cardData = MutableLiveData<CardModel>()
        viewModelScope.launch(Dispatchers.IO) {
            cardData.postValue(cardRepository.deleteCard(id))
        }
        return cardData
    }
    /**
     * Only Success emissions are posted, so Loading and Error states leave the previous value in
     * place; collection lasts as long as the flow and viewModelScope.
     */
    fun getCardsAndAccounts(): LiveData<List<CardPayload>> = MutableLiveData<List<CardPayload>>().apply {
        viewModelScope.launch {
            cardRepository.getCardsAndAccounts().collect {
                if (it is Resource.Success) {
                    postValue(it.model!!)
                }
            }
        }
    }
    /**
     * Each call builds a new flow; cachedIn keeps the loaded pages in viewModelScope so
     * recollecting does not reload them.
     */
    fun getContacts(): Flow<PagingData<ContactModel>> =
        contactRepository.getContactsPaging
            .map { pagingData ->
                pagingData.map {
                    // Each stored contact is mapped to ContactModel page by page.
                    it.asExternalModel()
                }
            }.cachedIn(viewModelScope)

    fun updateCardOrder(list: List<CardPayload>) {
        // The remote change runs asynchronously, so the deletePaymentMethod call and the local
        // writes below run on the calling thread before it completes.
        viewModelScope.launch {
            cardRepository.changeCards(list)
        }
        cardRepository.deletePaymentMethod()
        // When getAppData returns null, the new order is neither stored locally nor applied to the
        // cache.
        configDao.getAppData()?.let {
            it.cards = list
            configDao.insertAppData(it)
            // Also updates the in-memory cache so that readers of appDataCache see the new order
            // without reloading from the DAO.
            appDataCache?.payload?.let { payload ->
                payload.cards = list
            }

        }
    }

    /**
     * Delegates straight to the repository; the caller collects the returned flow of
     * ScreenState.Error.
     */
    fun updateCard(params: JSONObject): Flow<ScreenState.Error> = cardRepository.updateCard(params)

}
