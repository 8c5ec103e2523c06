/*
 * Backs a QR scanner screen by resolving scanned codes, profile checks and merchant lookups
 * through injected repositories and use cases, and hands the results to the UI as LiveData.
 * Request methods such as getQRData or isUserVerified create a fresh LiveData on each call and
 * post at most one value into it from a coroutine. getInfoQR and noBillingById instead collect
 * flows into shared LiveData fields that keep their latest value, and they report failures as text
 * on messageLiveData. All work runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package tj.alif.mobi.qrpayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.payment.QRModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.payment.nobilling.NoBillingState
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.qrpayment.domain.NoBillingPaymentUseCase
import tj.alif.mobi.repositories.identification.IdentificationRepository
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.repositories.profile.ProfileRepository
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase

@HiltViewModel
class QRScannerViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val salomRepository: SalomRepository,
    private val identificationRepository: IdentificationRepository,
    private val profileRepository: ProfileRepository,
    private val configRepository: ConfigRepository,
    private val noBillingPaymentUseCase: NoBillingPaymentUseCase,
    private val attoUseCase: AttoUseCase,
) : ViewModel() {
    var qrData: String = ""

    /**
     * Carries the store ID taken from the invoice request together with the merchant payload, and
     * is set only when that merchant has the POS right.
     */
    private val _posResultLiveData = MutableLiveData<Pair<String,NoBillingPayload>>()
    val posResultLiveData: LiveData<Pair<String, NoBillingPayload>> = _posResultLiveData

    private val _nasiyaResultLiveData = MutableLiveData<InvoiceListRequest>()
    val nasiyaResultLiveData: LiveData<InvoiceListRequest> = _nasiyaResultLiveData

    private val _messageLiveData = MutableLiveData<String>()
    val messageLiveData: LiveData<String> = _messageLiveData

    private var _infoQRLiveData = MutableLiveData<AttoInfoQRPayload>()
    val infoQRLiveData: LiveData<AttoInfoQRPayload> = _infoQRLiveData

    private var _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData
    /**
     * Holds the terminal of the last successful getInfoQR lookup, not the last one attempted.
     */
    private var terminalID = ""

    /**
     * The returned LiveData stays empty until the repository call finishes, and postValue is used
     * because the result is delivered from a coroutine.
     */
    fun getEmvQRData(crc: String, terminalId: String?, billNUmber: String?): LiveData<NewQRModel> {
        val data = MutableLiveData<NewQRModel>()
        viewModelScope.launch {
            data.postValue(paymentRepository.getEmvQRData(crc, terminalId, billNUmber))
        }
        return data
    }

    fun getInfoQR(terminalID: String) {
        // The progress flag is assigned with value, so this must be called on the main thread, and
        // it is cleared on every emitted result, whether success or error.
        _progressLiveData.value = true
        attoUseCase.getAttoInfoQR(terminalID).onEach { data ->
            _progressLiveData.value = false
            if (data is ResultData.Success) {
                _infoQRLiveData.value = data.data
                // The terminal is stored only on success, so a failed lookup keeps the previous
                // terminal.
                this.terminalID = terminalID
            }
            if (data is ResultData.Error) {
                _messageLiveData.value = data.error.message
            }
        }.launchIn(viewModelScope)
    }

    fun getProfileStatuses(): LiveData<ProfileModel> {
        val liveData = MutableLiveData<ProfileModel>()
        viewModelScope.launch {
            val model = profileRepository.getProfile()
            liveData.postValue(model)
        }
        return liveData
    }

    fun getQRData(path: String): LiveData<QRModel> {
        val data = MutableLiveData<QRModel>()
        viewModelScope.launch {
            data.postValue(paymentRepository.getQRData(path))
        }
        return data
    }

    fun identification(params: JSONObject): LiveData<InfoModel> {
        val data = MutableLiveData<InfoModel>()
        viewModelScope.launch {
            data.postValue(configRepository.identification(params))
        }
        return data
    }

    // Limits profiles 1 and 4 count as verified
    fun isUserVerified() : LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val model = profileRepository.getProfile()
            // If the profile or its payload is null, the ID is null and the result is false. For
            // example, ID 2 gives false here but true in isUserVerifiedForCashOut.
            val profileId = model?.payload?.limitsProfileId
            if (profileId == 1) {
                liveData.postValue(true)
            } else if(profileId == 4) {
                liveData.postValue(true)
            } else {
                liveData.postValue(false)
            }
        }
        return liveData
    }

    // Limits profiles 1, 2 and 4 may cash out
    fun isUserVerifiedForCashOut() : LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val model = profileRepository.getProfile()
            // A null profile or payload likewise falls through to false.
            val profileId = model?.payload?.limitsProfileId
            if (profileId == 1) {
                liveData.postValue(true)
            } else if(profileId == 2) {
                liveData.postValue(true)
            } else if(profileId == 4) {
                liveData.postValue(true)
            } else {
                liveData.postValue(false)
            }
        }
        return liveData
    }

    fun noBillingById(merchantID: String, invoiceListRequest: InvoiceListRequest) {
        noBillingPaymentUseCase.getNoBillingByMyId(merchantID).onEach { data ->
            if (data is ResultData.Success) {
                val noBilling = data.data
                // Rights are compared with the lowercase name of the POS state. A null rights list
                // makes the check false, which sends the request to the nasiya branch. For
                // example, rights of ["pos"] select the POS path.
                val isPos = noBilling.rights?.any { it == NoBillingState.POS.name.lowercase() } == true
                if (isPos) {
                    _posResultLiveData.value = Pair(invoiceListRequest.storeID, noBilling)
                } else {
                    _nasiyaResultLiveData.value = invoiceListRequest
                }
            }
            if (data is ResultData.Error) {
                // On error only the message is set, and neither result LiveData changes.
                _messageLiveData.value = data.error.message
            }
        }.launchIn(viewModelScope)
    }

    fun salom() {
        // Runs on the IO dispatcher, and the call's return value is not used, so only the call's
        // own effects matter.
        viewModelScope.launch(Dispatchers.IO) {
            salomRepository.infoCardSalom()
        }
    }
}
