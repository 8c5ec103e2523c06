/*
 * Backs the first step of a card transfer screen by holding form state in LiveData fields and
 * running lookups for cards, contacts, currency rates, limits and card BIN data through three
 * injected repositories. Most one-shot lookups create a fresh MutableLiveData, launch a coroutine
 * in viewModelScope that fills it with postValue, and return it at once, so each call yields a new
 * object that stays empty if the scope is cleared first. Other methods hand back repository Flows
 * directly or wrap them with asLiveData. validateCard also writes the shared hasCommission and
 * gatesHasCommission fields, so their observers update after each validation.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.BalanceCardByPanModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.LimitsModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.contacts.ContactRepository

@HiltViewModel
internal class TransferToCardInitialPhaseViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val contactRepository: ContactRepository,
    private val configRepository: ConfigRepository,
) : ViewModel() {

    val account: MutableLiveData<String> by lazy { MutableLiveData("") }

    val walletNumber = MutableLiveData<String>()

    val enableBtn: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Holds the commission flag and its message; starts as false with an empty message until
     * validateCard receives a payload.
     */
    val hasCommission: MutableLiveData<Pair<Boolean, String>> by lazy { MutableLiveData((false to "")) }

    val gatesHasCommission: MutableLiveData<Array<String>> by lazy { MutableLiveData(arrayOf()) }

    val cardType: MutableLiveData<String> by lazy { MutableLiveData("") }

    var gateCard = ""

    private var transfersUi = mutableListOf<UiTransferCategoryModel>()

    val countries: LiveData<CountryCodesModel> by lazy {
        configRepository.loadCountries()
    }

    private val transferWithPhone: MutableLiveData<Unit> by lazy { MutableLiveData() }

    var transferCategory: String = ""

    /**
     * This is the baseline value for destMethodProps, and resetMethodProps compares the current
     * value with it before reassigning.
     */
    private val emptyMethodProps = PaymentMethodProps(
        "",
        "",
        "",
        "",
        Currency.NOCODE.code,
        false,
        false,
        SelectedMethod.CARD.type,
        "",
        "",
        null,
        "",
        null,
        0,
        null,
        "",
        "",
        "",
        false,
        false,
        0,
        0,
        null,
        null,
        null,
    )

    /**
     * Starts at emptyMethodProps, so its value is non-null until a caller sets it otherwise.
     */
    val destMethodProps: MutableLiveData<PaymentMethodProps> by lazy { MutableLiveData(emptyMethodProps) }

    var transferMethod = ""

    fun getCard(): LiveData<CardModel> {
        val cardData = MutableLiveData<CardModel>()
        // Runs on the IO dispatcher, which is why the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            cardData.postValue(cardRepository.getCards())
        }
        return cardData
    }

    /**
     * The flow is collected only while the returned LiveData has active observers, so nothing is
     * fetched until the screen observes it.
     */
    suspend fun getCardShortcutInfo(cardShortcut: String): LiveData<Resource<CheckCardBinPayload?>> =
        cardRepository.getShortCutInfo(cardShortcut).asLiveData()


    fun getTopCards(jsonObject: JSONObject): LiveData<Resource<FrequentTransfersModel?>> =
        cardRepository.getTopContacts(jsonObject).asLiveData()

    fun checkCardByPhone(jsonObject: JSONObject): Flow<Resource<CardsByPhoneModel>> =
        cardRepository.getCardsByPhone(jsonObject)

    fun getContactsByLimit(limit: Int, offset: Int): LiveData<List<ContactModel>> {
        val liveData = MutableLiveData<List<ContactModel>>()
        // Launched on viewModelScope's default dispatcher; postValue still delivers the list to
        // observers on the main thread.
        viewModelScope.launch {
            liveData.postValue(contactRepository.getContactsByLimits(limit, offset))
        }
        return liveData
    }

    fun filterContacts(query: String): LiveData<List<ContactModel>> {
        val liveData = MutableLiveData<List<ContactModel>>()
        viewModelScope.launch {
            liveData.postValue(contactRepository.filterContacts(query))
        }
        return liveData
    }

    fun getCurrencyRateByGate(
        currency: String,
        currencyTo: String,
        gate: String
    ): LiveData<CurrencyResponse> {
        val rate = MutableLiveData<CurrencyResponse>()
        viewModelScope.launch {
            // The request body fixes the operation type to C2C, the source gate to KORTI_MILLI and
            // the source country to the saved country id, so only the currencies and destination
            // gate vary per call.
            configRepository.getNewCurrencyRate(
                JSONObject().apply {
                    put("destCurrency", currencyTo)
                    put("destGate", gate)
                    put("operationType", OperationType.C2C.value)
                    put("sourceCountry", SettingsHelper.countryId)
                    put("sourceCurrency", currency)
                    put("sourceGate", Gate.KORTI_MILLI.type)
                }.toString()
            ).collect { data ->
                if (data != null) {
                    rate.postValue(data)
                }
            }
        }
        return rate
    }

    fun getLimits(): LiveData<LimitsModel> {
        val data = MutableLiveData<LimitsModel>()
        viewModelScope.launch {
            data.postValue(configRepository.getLimitsCommission())
        }
        return data
    }

    fun checkWallet(query: String): Flow<Resource<CheckWalletModel>> = contactRepository.checkWalletWithFlow(query)

    fun resetMethodProps() {
        // Assigns only when the value differs, which avoids a redundant observer notification; it
        // uses setValue, so callers must be on the main thread.
        if (destMethodProps.value != emptyMethodProps) destMethodProps.value = emptyMethodProps
    }

    fun getCardDetails(pan: String?, gate: String?): LiveData<SimpleModel> {
        val mutableDetails = MutableLiveData<SimpleModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // The identifier type is fixed to "pan", a null gate becomes an empty string, and pan
            // is passed on even when null.
            val data = cardRepository.getVisaDetails(
                pan,
                "pan",
                gate ?: ""
            )
            mutableDetails.postValue(data)
        }
        return mutableDetails
    }

    fun getCardBalanceByPan(pan: String): LiveData<BalanceCardByPanModel> {
        val balanceCardByPanLiveData = MutableLiveData<BalanceCardByPanModel>()
        viewModelScope.launch {
            cardRepository.getCardBalanceByPan(pan).collect {
                // Only Success emissions reach the LiveData, so loading and error states are
                // dropped and observers see nothing when the lookup fails.
                if (it is Resource.Success) {
                    balanceCardByPanLiveData.postValue(it.model)
                }
            }
        }
        return balanceCardByPanLiveData
    }

    fun saveConfig(jsonObject: JSONObject) {
        viewModelScope.launch(Dispatchers.IO) {
            // The call is fire-and-forget, and no result or error comes back to the caller.
            configRepository.saveConfig(jsonObject)
        }
    }

    fun validateCard(pan: String): LiveData<CheckCardBinModel> {
        val cardResp = MutableLiveData<CheckCardBinModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val data = cardRepository.validateCardBin(pan)
            // Commission fields change only when both the response and its payload are non-null.
            // cardResp is posted regardless, so observers receive null when validation returns
            // nothing.
            data?.payload?.let { payload ->
                hasCommission.postValue(payload.hasCommission to payload.commissionMessage)
                gatesHasCommission.postValue(payload.gatesHasCommission)
            }
            cardResp.postValue(data)
        }
        return cardResp
    }


}
