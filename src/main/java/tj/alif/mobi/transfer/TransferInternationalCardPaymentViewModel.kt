/*
 * Builds money-transfer requests and checks card BINs for a Hilt-injected screen. transfer picks a
 * service type from the source and destination method types. It then builds a JSON body from its
 * arguments and from the otp, transferByFioModel and destCurrency fields, which the screen sets
 * beforehand, and sends it through one of four PaymentRepository calls inside viewModelScope. Each
 * call returns a fresh LiveData that receives the response once. orderId lives across calls, so a
 * later attempt carrying an OTP resends the same order. validateCard passes a BIN to
 * CardRepository on the IO dispatcher.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.TransferRespModel
import tj.alif.mobi.domain.data.config.appDataCache
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioModel
import tj.alif.mobi.repositories.card.CardRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class TransferInternationalCardPaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val cardRepository: CardRepository
) : ViewModel() {
    val card = MutableLiveData<String>()

    /**
     * An empty value marks a first attempt. Any other value is sent as "otp" and keeps the
     * previous orderId.
     */
    var otp = ""
    private var orderId = ""
    /**
     * Read only when transferByFio is true, for the recipient's name, number and gate data.
     */
    var transferByFioModel = TransferByFioModel()
    /**
     * Sent only when non-empty. The FIO branch overwrites it with the gate currency, because a
     * second put on the same key replaces the first.
     */
    var destCurrency: String = ""

    fun transfer(
        sourceMethod: PaymentMethodProps,
        destMethod: PaymentMethodProps,
        amount: String,
        isOwnWallet: Boolean,
        transferByFio: Boolean,
        currency: Currency,
        destAccountPhone: String
    ): LiveData<TransferRespModel> {
        // Example: a CARD source with an UNKNOWN destination gives "phone". A WALLET source gives
        // "from/wallet" whatever the destination. Any unmatched pair falls back to "c2c".
        val serviceType: String =
            if (sourceMethod.method == SelectedMethod.WALLET.type) {
                "from/wallet"
            } else if (sourceMethod.method == SelectedMethod.CARD.type) {
                if (destMethod.method == SelectedMethod.UNKNOWN.type) {
                    "phone"
                } else if (destMethod.method == SelectedMethod.CARD.type) {
                    "c2c"
                } else if (destMethod.method == SelectedMethod.WALLET.type) {
                    "user"
                } else {
                    "c2c"
                }
            } else if (sourceMethod.method == SelectedMethod.EMPTY.type) {
                if (destMethod.method == SelectedMethod.CARD.type) {
                    "c2c"
                } else if (destMethod.method == SelectedMethod.WALLET.type) {
                    "user"
                } else if (destMethod.method == SelectedMethod.UNKNOWN.type) {
                    "phone"
                } else {
                    "c2c"
                }
            } else {
                "c2c"
            }
        // A new order id is only generated for the first attempt; OTP confirmation reuses it
        if (otp.isEmpty()) {
            orderId = UUID.randomUUID().toString()
        }
        val body = JSONObject().apply {
            // The amount string is converted by Utils.somoniToDiram before sending.
            put("amount", Utils.somoniToDiram(amount))
            put("comment", "")
            put("destAccountPhone", destAccountPhone)
            put("extraInfo", "")
            put("orderId", orderId)
            put("sourceAccount", sourceMethod.accountId)
            put("sourceAccountGate", sourceMethod.gate)
            put("sourceAccountType", sourceMethod.method)
            put("otp", otp)
            if (destCurrency.isNotEmpty()) {
                put("destCurrency", destCurrency)
            }
            // FIO transfers send name fields, mtoGate and sourceCurrency instead of destAccount
            // fields. They also overwrite destAccountPhone with transferByFioModel.number.
            if (transferByFio) {
                put("destCurrency", transferByFioModel.gates.currency)
                put("destAccountPhone", transferByFioModel.number)
                put("destFirstName", transferByFioModel.firstName)
                put("destLastName", transferByFioModel.lastName)
                put("destMiddleName", transferByFioModel.middleName)
                put("destinationId", transferByFioModel.gates.destinationId)
                put("mtoGate", transferByFioModel.gates.gate)
                put("sourceCurrency", currency.code)
            } else {
                put("destAccount", destMethod.accountId)
                put("destAccountGate", destMethod.gate)
                put("destAccountType", destMethod.method)
                put("currencyCode", currency.code)
            }
        }
        val liveData = MutableLiveData<TransferRespModel>()
        viewModelScope.launch {
            // "phone" goes to transferToPhone even when transferByFio or isOwnWallet is set. Other
            // types try FIO first, then own-wallet top-up, then the generic payment call with
            // serviceType.
            if (serviceType != "phone") {
                if (transferByFio) {
                    val data = paymentRepository.transferByFio(body)
                    liveData.postValue(data)
                } else {
                    if (isOwnWallet) {
                        val data = paymentRepository.paymentTopUp(body)
                        liveData.postValue(data)
                    } else {
                        liveData.postValue(paymentRepository.payment(serviceType, body))
                    }
                }
            } else {
                liveData.postValue(paymentRepository.transferToPhone(body))
            }
        }
        // Flags the source card in the shared cache for refresh. This runs right after the launch,
        // before the request finishes, and does nothing when the cache or a matching card is
        // absent.
        appDataCache?.payload?.cards?.firstOrNull() {it.id == sourceMethod.accountId }?.needUpdate = true
        // The analytics event is tracked on every call, whatever the request's outcome.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER)
        return liveData
    }

    fun validateCard(cardBin: String): LiveData<CheckCardBinModel> {
        val liveData = MutableLiveData<CheckCardBinModel>()
        // postValue is needed because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            liveData.postValue(cardRepository.validateCardBin(cardBin))
        }
        return liveData
    }
}
