/*
 * Builds request parameters for currency-rate and transfer-country lookups and returns a fresh
 * LiveData per call, filled later by a coroutine in viewModelScope. The rate request's destination
 * currency, gate and operation type are derived from the transfer category, the receiving method
 * and the stored country id, then serialized to JSON.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.TransferCountry
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class TransferNoCardViewModel @Inject constructor(private val configRepository: ConfigRepository) : ViewModel() {

    fun getCurrencyRateByGate(transferCategoryType: String?, receivementType: ReceivementType): LiveData<CurrencyResponse?> {
        val data: MutableLiveData<CurrencyResponse?> = MutableLiveData()

        viewModelScope.launch {
            val paramObject = JSONObject()
            // The category takes precedence over the country. A null or other category falls back
            // to the country id, so country 2 gives UZS and any unmatched id gives NOCODE.
            val currency: Currency = when(transferCategoryType) {
                TransferCategory.TRANSFER_FROM_RU_TO_UZ.type -> Currency.UZS

                TransferCategory.TRANSFERFROM.type -> Currency.TJS

                else -> when (SettingsHelper.getCountryId()) {
                    1 -> Currency.TJS

                    2 -> Currency.UZS

                    else -> Currency.NOCODE
                }
            }
            // Branch order matters: ALIFMOBI yields WALLET even when the currency is UZS. Any
            // other non-UZS currency, NOCODE included, yields KORTI_MILLI.
            val gate: Gate = when {
                receivementType == ReceivementType.ALIFMOBI -> Gate.WALLET
                currency == Currency.UZS -> Gate.UZCARD
                else -> Gate.KORTI_MILLI
            }

            val operationType = if (receivementType == ReceivementType.ALIFMOBI) OperationType.TRANSFER else OperationType.C2C

            paramObject.put("destCurrency", currency.code)
            paramObject.put("destGate", gate.type)
            paramObject.put("operationType", operationType.value)
            paramObject.put("sourceCountry", SettingsHelper.getCountryId() )
            // The source side is fixed to RUB and "tcb"; only the source country varies.
            paramObject.put("sourceCurrency", Currency.RUB.code)
            paramObject.put("sourceGate", "tcb")

            // A failed request posts null, so the screen still closes its progress.
            configRepository.getNewCurrencyRate(paramObject.toString()).collect { response ->
                data.postValue(response)
            }
        }
        // This returns before the request finishes, so observers see no value until the first
        // emission arrives.
        return data
    }

    fun getTransferCountries(): LiveData<List<TransferCountry>> {
        val data: MutableLiveData<List<TransferCountry>> = MutableLiveData()

        viewModelScope.launch {
            configRepository.getTransferCountries()
                .collect {
                    when (it) {
                        is Resource.Success -> {
                            // A Success with a null model posts nothing and leaves the LiveData
                            // unchanged, while any other result posts an empty list.
                            it.model?.let { model -> data.postValue(model) }

                        }
                        else -> data.postValue(
                            listOf()
                        )
                    }
                }
        }
        return data
    }
}
