/*
 * Supplies a payment-method screen with data from the payment, config and card repositories. On
 * construction it starts collecting payment methods into paymentMethods. When the shared
 * salomMinLimit is still unset, it also fetches transaction limits and stores the installments
 * minimum and system monthly amount in top-level variables. That monthly amount is also passed to
 * any registered cashBackMaxLimit listener. The other methods each turn a repository call into
 * LiveData, and coroutine work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package tj.alif.mobi.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardsStatus
import tj.alif.mobi.core.model.config.CommissionModel
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.payment.PaymentMethodPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.qrpayment.cashBackMonthLimit
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
) :
    ViewModel() {

    /**
     * Stays null until the repository flow first emits, then holds each later payload.
     */
    val paymentMethods = MutableStateFlow<PaymentMethodPayload?>(null)

    init {
        loadPaymentMethods()
        // salomMinLimit is process-wide, so later instances skip this fetch; if no installments
        // entry is found it stays null and the next instance fetches again.
        if (salomMinLimit == null) {
            viewModelScope.launch {
                val response = configRepository.getLimitsCommission()
                if (response != null) {
                    if (response.code == 200 && response.payload != null) {
                        salomMinLimit =
                            response.payload?.transactionLimits?.find { it.sourceAccountType == "installments" }?.minAmount
                        // Only a listener registered before this point receives the value; one set
                        // later gets nothing, though cashBackMonthLimit still keeps the amount.
                        cashBackMaxLimit?.invoke(response.payload?.transactionLimits?.find { it.sourceAccountType == "system" }?.monthlyAmount)
                        cashBackMonthLimit =
                            response.payload?.transactionLimits?.find { it.sourceAccountType == "system" }?.monthlyAmount
                    }
                }
            }
        }
    }

    suspend fun getBalanceCard(id: String?): LiveData<Resource<Balance?>> {
        // A null id is sent as an empty string.
        return cardRepository.getCardBalance(id.orEmpty()).asLiveData()
    }

    suspend fun getStatusCard(id: String?): LiveData<Resource<MutableList<CardsStatus>?>> {
        return cardRepository.getCardStatus(id.orEmpty()).asLiveData()
    }

    fun getWallet(paramObject: JSONObject): LiveData<Resource.Success<PaymentMethodModel>> {
        return paymentRepository.getAndUpdateMethods(paramObject).asLiveData()
    }

    private fun loadPaymentMethods() {
        viewModelScope.launch {
            paymentRepository.paymentMethodsNew().collect { payload ->
                paymentMethods.value = payload
            }
        }
    }

    fun getCommissions(): LiveData<CommissionModel?> {
        // Returned at once and filled when the call finishes, so observers see no value at first;
        // a null response is posted as null.
        val liveData = MutableLiveData<CommissionModel?>()
        viewModelScope.launch {
            val response = configRepository.getCommissions()
            liveData.postValue(response)
        }
        return liveData
    }

    fun getCurrencyRateByGate(
        destCurrency: String, destGate: String,
        sourceCurrency: String, sourceGate: String, type: String
    ): LiveData<CurrencyResponse> {
        val liveData = MutableLiveData<CurrencyResponse>()
        viewModelScope.launch {
            val obj = JSONObject()
            obj.put("destCurrency", destCurrency)
            obj.put("destGate", destGate)
            obj.put("operationType", type)
            obj.put("sourceCountry", SettingsHelper.getCountryId())
            obj.put("sourceCurrency", sourceCurrency)
            obj.put("sourceGate", sourceGate)
            // Null emissions are skipped, so observers keep the last non-null rate.
            configRepository.getNewCurrencyRate(obj.toString()).collect {
                if (it != null) {
                    liveData.postValue(it)
                }
            }
        }
        return liveData
    }
}
