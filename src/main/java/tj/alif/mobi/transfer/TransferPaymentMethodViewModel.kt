/*
 * Holds the state of a money-transfer screen as LiveData fields for currencies, amount, limits and
 * totals, which the screen reads and writes. Several loaders start a coroutine in viewModelScope
 * and return a LiveData that is filled when the call ends. prepareData merges user limits and
 * commissions into one flow. Rates by gate are cached by request JSON, so an identical request
 * skips the repository. getCurrency maps code strings to the Currency enum, and setCurrencies uses
 * it to fill the currency fields.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyRateModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.core.model.transfer.UITransferModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class TransferPaymentMethodViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
) : ViewModel() {

    /**
     * Because it is lazy, the user-limits request starts only when limits is first read, and later
     * readers reuse that same flow.
     */
    val limits by lazy {
        configRepository.getUserLimits(viewModelScope).asFlow()
    }

    val isAmountValid by lazy { MutableLiveData(false) }

    val currency = MutableLiveData(Currency.NOCODE)
    val fromCurrency = MutableLiveData(Currency.NOCODE)
    val toCurrency = MutableLiveData(Currency.NOCODE)
    val recalculate = MutableLiveData(Currency.NOCODE)

    val amountFormatted = MutableLiveData("")
    val amount = MutableLiveData("0.0")
    val amountAsAmountOfTransfer = MutableLiveData(true)
    val desc = MutableLiveData("")
    val uiModel = MutableLiveData<UITransferModel>()
    val limit = MutableLiveData<TransactionLimit?>(null)
    val convertedLimit = MutableLiveData<TransactionLimit?>(null)
    val showLimitAlert = MutableLiveData(false)

    val commissionOfTransfer = MutableLiveData<String>()
    val totalOfTransfer = MutableLiveData<String>()
    val totalOfPayment = MutableLiveData<String>()

    /**
     * Returns an empty LiveData at once. The commission model is posted when the suspend call
     * finishes, so observers see nothing until then.
     */
    private fun getCommissions(): LiveData<CommissionModel> {
        val commissionData = MutableLiveData<CommissionModel>()
        viewModelScope.launch {
            commissionData.postValue(configRepository.getCommissions())
        }
        return commissionData
    }

    var commission = 0.toDouble()
    /**
     * All three values are posted, so they reach observers later on the main thread, not before
     * this call returns. With fromSelected false, currency becomes getCurrency(to).
     */
    fun setCurrencies(from: String, to: String, fromSelected: Boolean) {
        fromCurrency.postValue(getCurrency(from))
        toCurrency.postValue(getCurrency(to))
        if (fromSelected) {
            currency.postValue(getCurrency(from))
        } else {
            currency.postValue(getCurrency(to))
        }
    }

    /**
     * Each call starts a new collector that runs until the ViewModel is cleared.
     * distinctUntilChanged drops repeated equal payloads, so observers are not notified twice for
     * the same data.
     */
    fun getMethods(): MutableLiveData<PaymentMethodPayload> {
        val paymentData = MutableLiveData<PaymentMethodPayload>()
        viewModelScope.launch {
            paymentRepository.paymentMethodsNew().distinctUntilChanged().collect {
                paymentData.postValue(it)
            }
        }
        return paymentData
    }

    fun getWallet(paramObject: JSONObject) = paymentRepository.getAndUpdateMethods(paramObject).asLiveData()

    /**
     * combine emits only after both sources have emitted once, then again whenever either changes.
     * The list holds limits first and commissions second, so readers must pick items by position.
     * Each call also starts a new commission request.
     */
    fun prepareData() = combine(limits, getCommissions().asFlow()) { t1, t2 ->
        return@combine listOf(t1, t2)
    }

    var cacheRate: CurrencyResponse? = null

    fun getCurrencyRate(from: String, to: String): LiveData<CurrencyRateModel?> {
        val providerData = MutableLiveData<CurrencyRateModel?>()
        viewModelScope.launch {
            providerData.postValue(configRepository.getCurrencyRate(from, to))
        }
        return providerData
    }

    /**
     * Exact JSON text of the last request that got a non-null response. The cache check compares
     * whole strings.
     */
    var prevJson = ""

    fun getCurrencyRateByGate(
        destCurrency: String,
        destGate: String,
        sourceCurrency: String,
        sourceGate: String,
        type: String
    ): LiveData<CurrencyResponse?> {
        val rate = MutableLiveData<CurrencyResponse?>()
        viewModelScope.launch {
            // The keys are put in the same order on every call, so equal parameters produce an
            // equal string for the cache check.
            val paramObject = JSONObject()
            paramObject.put("destCurrency", destCurrency)
            paramObject.put("destGate", destGate)
            paramObject.put("operationType", type)
            paramObject.put("sourceCountry", SettingsHelper.getCountryId())
            paramObject.put("sourceCurrency", sourceCurrency)
            paramObject.put("sourceGate", sourceGate)
            // Same request as the last answered one: reuse the cached rate
            if (prevJson == paramObject.toString()) {
                // cacheRate holds that request's response.
                cacheRate?.let { rate.postValue(it) }
                return@launch
            }
            configRepository.getNewCurrencyRate(paramObject.toString()).collect { response ->
                // The key is saved with its response, so a request that yields nothing, or is
                // still pending, is sent again by a later call with the same parameters.
                response?.let {
                    prevJson = paramObject.toString()
                    cacheRate = it
                }
                // A failed request posts null, so observers still close their progress.
                rate.postValue(response)
            }
        }
        return rate
    }

    /**
     * Matching is exact and case-sensitive. Any string that is not one of these five codes gives
     * NOCODE.
     */
    fun getCurrency(currency: String): Currency =
        when (currency) {
            Currency.RUB.code -> {
                Currency.RUB
            }
            Currency.UZS.code -> {
                Currency.UZS
            }
            Currency.TJS.code -> {
                Currency.TJS
            }
            Currency.EURO.code -> {
                Currency.EURO
            }
            Currency.USD.code -> {
                Currency.USD
            }
            else -> {
                Currency.NOCODE
            }
        }

    /**
     * Wraps the repository flow as LiveData, which starts collecting only once it has an active
     * observer.
     */
    suspend fun getStatusCard(id: String) = cardRepository.getCardStatus(id).asLiveData()

    suspend fun getBalanceCard(id: String) = cardRepository.getCardBalance(id).asLiveData()
}
