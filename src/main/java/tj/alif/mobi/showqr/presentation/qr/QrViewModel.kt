/*
 * Turns scanned QR text and screen intents into one observable view state for a QR payment screen.
 * intentController sends each QrIntent to a private handler. URL-shaped scans are split by host
 * and query parameter, and EMV merchant payloads are decoded into an InvoiceListRequest and
 * checked for no-billing rights. Terminal and EMV lookups go through the use cases. Each handler
 * starts a Flow in viewModelScope and folds its emissions into _uiState with copy, so flags from
 * earlier results persist until CloseIntent clears them, while profile data travels separately
 * through a LiveData pair.
 */
package tj.alif.mobi.showqr.presentation.qr

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingState
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.showqr.domain.usecases.NoBillingUseCase
import tj.alif.mobi.showqr.domain.usecases.QrUseCase
import tj.alif.mobi.showqr.presentation.intent.QrIntent
import tj.alif.mobi.showqr.presentation.intent.QrIntent.BmlPayment
import tj.alif.mobi.showqr.presentation.intent.QrIntent.CloseIntent
import tj.alif.mobi.showqr.presentation.intent.QrIntent.LoadAttoQRInfo
import tj.alif.mobi.showqr.presentation.intent.QrIntent.LoadEmvQRInfo
import tj.alif.mobi.showqr.presentation.intent.QrIntent.LoadProfile
import tj.alif.mobi.showqr.presentation.intent.QrIntent.LoadQRInfo
import tj.alif.mobi.showqr.presentation.intent.QrIntent.NoBillingPayment
import tj.alif.mobi.showqr.presentation.intent.QrIntent.QrResultHandler
import tj.alif.mobi.showqr.presentation.intent.QrIntent.UpdateCameraState
import tj.alif.mobi.showqr.presentation.uiState.QrViewState

@HiltViewModel
class QrViewModel @Inject constructor(
    private val qrUseCase: QrUseCase,
    private val noBillingUseCase: NoBillingUseCase,
    private val profileRepository: IProfileRepository
) : ViewModel() {

    /**
     * Written only by getProfile. It pairs the request that triggered the lookup with each profile
     * emission, so observers get both without reading uiState.
     */
    private val _profileData = MutableLiveData<Pair<InvoiceListRequest, ProfileResultData>>()

    /**
     * Every change goes through update with copy, which applies atomically and retries on
     * contention, so collectors touching different fields do not overwrite each other, and
     * untouched fields keep their previous values.
     */
    private val _uiState = MutableStateFlow(QrViewState())
    val uiState: StateFlow<QrViewState> = _uiState

    /**
     * Loads no-billing rights for a merchant and store, then picks the RightType from which
     * lowercase state names appear in rights. For example, ["pos", "bml"] gives POS_BML, ["bml"]
     * gives BML and ["pos"] gives POS. A null list, or one with neither name, falls through to
     * getProfile, which does not reset loading and answers through the profile LiveData instead.
     */
    private fun checkNoBillingPayment(merchantID: String, invoiceListRequest: InvoiceListRequest, storeId: String) {
        _uiState.update { it.copy(loading = true) }
        noBillingUseCase.getNoBillingByMyId(merchantID, storeId).onEach { data ->
            if (data is ResultData.Success) {
                val rights: List<String>? = data.data.rights
                val posRights = rights?.find { it == NoBillingState.POS.name.lowercase() }
                val bmlRights = rights?.find { it == NoBillingState.BML.name.lowercase() }
                if (bmlRights.isNotNullOrEmpty() && posRights.isNotNullOrEmpty()) {
                    // storeId is taken from the request rather than the storeId parameter; from
                    // intentController both hold the same value.
                    _uiState.update { it.copy(loading = false, storeId = invoiceListRequest.storeID, noBillingPayload = data.data, noBillingPayment = true, rightType = RightType.POS_BML) }
                } else if (posRights.isNullOrEmpty() && bmlRights.isNotNullOrEmpty()) {
                    _uiState.update { it.copy(loading = false, storeId = invoiceListRequest.storeID, noBillingPayload = data.data, noBillingPayment = true, rightType = RightType.BML) }
                } else if (posRights.isNotNullOrEmpty() && bmlRights.isNullOrEmpty()) {
                    _uiState.update { it.copy(loading = false, storeId = invoiceListRequest.storeID, noBillingPayload = data.data, noBillingPayment = true, rightType = RightType.POS) }
                } else {
                    getProfile(invoiceListRequest)
                }
            }
            if (data is ResultData.Error) {
                // A null error message becomes the text "null" through toString.
                _uiState.update { it.copy(loading = false, errorMessage = data.error.message.toString()) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only a Success stores terminalId, so an Error leaves the terminal from any earlier lookup in
     * place.
     */
    private fun getAttoQrInfo(terminalId: String) {
        _uiState.update { it.copy(loading = true) }
        qrUseCase.getAttoInfoQR(terminalId).onEach { data ->
            if (data is ResultData.Success)
                _uiState.update {
                    it.copy(
                        loading = false,
                        attoPayment = true,
                        attoInfoQRPayload = data.data,
                        terminalId = terminalId
                    )
                }
            if (data is ResultData.Error) {
                _uiState.update { it.copy(loading = false, errorMessage = data.error.message.toString()) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the other loaders, this neither sets nor clears loading. Success is judged only by
     * model.code equal to 200; any other code copies model.message into errorMessage.
     */
    private fun getQrInfo(path: String) {
        qrUseCase.getQrInfo(path).onEach { model ->
            if (model.code == 200)
                _uiState.update {
                    it.copy(
                        qrPayment = true,
                        // a zero cashback is shown as 1
                        qrPayload = model.payload?.copy(cashback = if(model.payload?.cashback ==0) 1 else model.payload?.cashback)
                    )
                }
            else
                _uiState.update { it.copy(errorMessage = model.message) }
        }.launchIn(viewModelScope)
    }

    private fun qrResultHandler(result: String) {
        // Only the URL branch is guarded. A parse failure is printed and marked as an unsupported QR.
        if (URLUtil.isValidUrl(result)) try {
            // URI parsing and toURL can throw URISyntaxException or MalformedURLException, and
            // splitQuery is caught for UnsupportedEncodingException; each of these ends in
            // unSupportedQr.
            val uri = URI(result)
            val url = uri.toURL()
            val query: Map<String, String> = Utils.splitQuery(url)
            // Checked before the query, so a link to this host is handed over whole in link even
            // if it also carries data or cardId parameters.
            if ((uri.scheme == "https" || uri.scheme == "https") && uri.host == "deeplink.example") _uiState.update { it.copy(loading = false, openDeepLink = true, link = result) }
            else if (query.containsKey("data"))
                // The value of the data parameter becomes the path passed to getQrInfo, and data
                // wins over cardId when both are present.
                query["data"]?.let { getQrInfo(it) }
            else if (query.containsKey("cardId"))
                _uiState.update { it.copy(loading = false, openInitialCard = true, cardId = query["cardId"].toString()) }
            else
                _uiState.update { it.copy(loading = false, unSupportedQr = true) }

        } catch (e: URISyntaxException) {
            e.printStackTrace()
            _uiState.update { it.copy(loading = false, unSupportedQr = true) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            _uiState.update { it.copy(loading = false, unSupportedQr = true) }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            _uiState.update { it.copy(loading = false, unSupportedQr = true) }
        }
        else if (result.contains("+998"))
            _uiState.update {
                it.copy(
                    loading = false,
                    openTopUpMobi = true,
                    fromScanner = true,
                    account = result
                )
            }
        else
            _uiState.update { it.copy(loading = false, unSupportedQr = true) }
    }

    /**
     * A null terminalId or billNUmber reaches the use case as an empty string but is stored with
     * toString, so a null terminalId is kept as the text "null". If the use case returns no flow,
     * nothing is collected and the state stays unchanged.
     */
    fun getEmvQrInfo(src: String, terminalId: String?, billNUmber: String?, merchantName: String) {
        qrUseCase.getEmvQRInfo(src, terminalId.orEmpty(), billNUmber.orEmpty())?.onEach { data ->
            if (data is ResultData.Success) {
                // merchantName replaces whatever brand toQrPayload produced.
                val dataInfo = data.data.toQrPayload().copy(merchantBrand = merchantName)
                _uiState.update {
                    it.copy(
                        loading = false,
                        terminalId = terminalId.toString(),
                        qrPayload = dataInfo,
                        emvQrPayment = true,
                        billNumber = billNUmber.toString(),
                        crc = src
                    )
                }
            }
            if (data is ResultData.Error) {
                // Also clears qrPayment, so a flag left by an earlier URL scan is dropped together
                // with the error.
                _uiState.update { it.copy(loading = false, errorMessage = data.error.message.toString(), qrPayment = false) }
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * Each emission of the profile flow posts a new pair. postValue lets the collector run off the
     * main thread, and observers see only the latest pair if several arrive before delivery.
     */
    fun getProfile(invoiceListRequest: InvoiceListRequest) {
        profileRepository.getProfile()?.onEach { data2 ->
            _profileData.postValue(Pair(invoiceListRequest, data2))
        }?.launchIn(viewModelScope)
    }

    fun getProfileData(): LiveData<Pair<InvoiceListRequest, ProfileResultData>> = _profileData

    /**
     * Each intent maps to one handler. An intent with a null path or invoiceListRequest, or any
     * subtype not listed, does nothing. UpdateCameraState and BmlPayment write state directly, and
     * BmlPayment sets the payload without choosing a rightType.
     */
    fun intentController(intent: QrIntent) {
        when (intent) {
            is LoadQRInfo -> intent.path?.let { getQrInfo(it) }
            is NoBillingPayment -> {
                // Decodes the scanned text as an EMV merchant-presented payload. Decode failures
                // are not caught here and propagate out of intentController.
                val amcInfo = DecoderMpm.decode(
                    intent.path, MerchantPresentedMode::class.java
                )
                // merchantID is read from the additional data's storeLabel and storeID from its
                // terminalLabel. The template under tag 31 is decoded again as a payload, and its
                // payload format indicator becomes terminalID; a missing tag passes the text
                // "null" to that decode.
                val request = InvoiceListRequest(
                    merchantID = amcInfo.additionalDataField.value.storeLabel.value,
                    terminalID = amcInfo.merchantAccountInformation["31"]?.value.toString()
                        .let { value ->
                            DecoderMpm.decode(
                                value, MerchantPresentedMode::class.java
                            )
                                .payloadFormatIndicator.value
                        },
                    storeID = amcInfo.additionalDataField.value.terminalLabel.value
                )
                // The whole request is passed along as well, because the fallback to getProfile
                // needs it when no usable rights come back.
                checkNoBillingPayment(request.merchantID, request, request.storeID)
            }
            is LoadAttoQRInfo -> getAttoQrInfo(intent.terminalId)
            is QrResultHandler -> qrResultHandler(intent.path)
            is LoadEmvQRInfo -> getEmvQrInfo(
                intent.crc.orEmpty(), intent.terminalId, intent.billNUmber, intent.merchantName.orEmpty()
            )
            is LoadProfile -> intent.invoiceListRequest?.let { getProfile(it) }
            is CloseIntent -> _uiState.update {
                // Resets result flags and payloads so the next scan starts from a neutral state.
                // loading, cameraState, qrPayload, link, cardId, account and terminalId keep their
                // values.
                it.copy(
                    backStack = false,
                    noBillingPayload = null,
                    attoPayment = false,
                    attoInfoQRPayload = null,
                    errorMessage = "",
                    isError = false,
                    openDeepLink = false,
                    qrPayment = false,
                    openInitialCard = false,
                    openTopUpMobi = false,
                    fromScanner = false,
                    emvQrPayment = false,
                    unSupportedQr = false,
                    bmlPayment = false,
                    noBillingPayment = false
                )
            }
            is UpdateCameraState -> _uiState.update { it.copy(cameraState = intent.cameraState) }
            is BmlPayment -> _uiState.update { it.copy(noBillingPayload = intent.payload, noBillingPayment = true) }
            else -> {}
        }
    }
}
