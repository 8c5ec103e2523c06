/*
 * Holds the state for a transfer to a card or wallet abroad: the view writes the recipient's card,
 * wallet, gate, phone and receiving type into LiveData and observes them. validateCard checks a
 * card BIN off the main thread. When the response has a payload, it updates the commission state
 * and multiCurrency before posting the response. walletInfo looks up a phone. Each call returns a
 * new LiveData, so callers must observe the one they get back.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.card.MultiCurrencyTransfer
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.enums.ReceivementType
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.contacts.ContactRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class TransferInternationalCardViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
) : ViewModel() {

    @Inject
    lateinit var contactRepository: ContactRepository

    /**
     * Only validateCard sets this. It holds the payload's multiCurrencyTransfer when allow is
     * true, otherwise null.
     */
    var multiCurrency: MultiCurrencyTransfer? = null

    // Список стран
    val countries: LiveData<CountryCodesModel> by lazy {
        // Loaded on first read, then reused.
        configRepository.loadCountries()
    }

    // Карта получателя
    val card = MutableLiveData<String>()

    // Кошелек получателя
    val wallet = MutableLiveData<String>()

    val gate = MutableLiveData("")

    val phone = MutableLiveData<String>()

    // Тип получения - карта или кошелек
    val receivementType: MutableLiveData<ReceivementType> by lazy {
        MutableLiveData(ReceivementType.CARD)
    }

    /**
     * Holds the commission flag and message from the last card check.
     */
    val hasCommission: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData(Pair(false, ""))
    }

    val gatesHasCommission : MutableLiveData<Array<String>> by lazy {
        MutableLiveData(emptyArray<String>())
    }

    fun validateCard(cardBin: String): LiveData<CheckCardBinModel> {
        val data = MutableLiveData<CheckCardBinModel>()

        // The coroutine runs on the IO dispatcher, so results go through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.validateCardBin(cardBin).let {
                if (it != null) {
                    it.payload?.let { v ->
                        hasCommission.postValue(Pair(v.hasCommission, v.commissionMessage))
                        gatesHasCommission.postValue(v.gatesHasCommission)
                        multiCurrency = if (v.multiCurrencyTransfer != null){
                            // A transfer with allow false leaves multiCurrency null, the same as a
                            // missing transfer.
                            if (v.multiCurrencyTransfer!!.allow) v.multiCurrencyTransfer else null
                        }else null
                    }
                }
                // This is posted even when the response or payload is null. In that case the
                // commission state and multiCurrency keep their earlier values.
                data.postValue(it)
            }
        }

        return data
    }

    fun walletInfo(phone: String): LiveData<CheckWalletModel> {
        val data = MutableLiveData<CheckWalletModel>()
        // Runs on viewModelScope's main dispatcher and changes no other state.
        viewModelScope.launch {
            contactRepository.checkWallet(phone).let {
                data.postValue(it)
            }
        }
        return data
    }
}
