/*
 * Turns a scanned QR string into a payment type held in one state flow. The string comes from
 * navigation arguments at creation or from a CheckScannerResult intent. checkQrScannerResult picks
 * a route by content: EMV merchant codes carrying the marker in template "31" go to a no-billing
 * rights lookup, "atto" texts and other CRC-valid EMV codes go to QR info requests, and everything
 * else is parsed as a URL or phone-like text. Each network route collects a flow in viewModelScope
 * and writes loading=false plus a paymentType when it succeeds or fails, while CloseIntent clears
 * the outcome for the next scan.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import android.webkit.URLUtil

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.emv.qrcode.validators.Crc16Validate
import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingState
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.showqr.data.model.BmlPaymentType
import tj.alif.mobi.showqr.domain.usecases.NoBillingUseCase
import tj.alif.mobi.showqr.domain.usecases.QrUseCase
import tj.alif.mobi.showqr.presentation.destinations.ScannerScreenDestination
import tj.alif.mobi.showqr.presentation.intent.ScannerIntent
import tj.alif.mobi.showqr.presentation.uiState.ScannerUiState

/**
 * Hilt injects the saved-state handle and two use cases; the screen talks to it only through
 * uiState and eventDispatcher from ScannerViewModel.
 */
@HiltViewModel
class ScannerViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val qrUseCase: QrUseCase,
    private val noBillingUseCase: NoBillingUseCase
) : ViewModel(), ScannerViewModel {

    /**
     * Every route first sets loading=true and later replaces paymentType or unSupportedQr. update
     * copies the current state, so fields one branch doesn't touch, such as cameraState, are kept.
     */
    override val uiState: MutableStateFlow<ScannerUiState> = MutableStateFlow(ScannerUiState())

    init {
        // A code passed as a navigation argument is handled once, at construction, so the screen
        // can open already resolving a QR without a scan. A null or empty code is skipped.
        val scannerArgs = ScannerScreenDestination.argsFrom(savedStateHandle)

        scannerArgs.code?.takeIf { it.isNotEmpty() }?.let {
            checkQrScannerResult(it)
        }
    }

    /**
     * Looks up the merchant's rights and maps them to a payment type. A null storeID is sent as an
     * empty string, while the BmlPayment state takes the store ID from the request object instead.
     */
    private fun checkNoBillingPayment(
        merchantID: String,
        invoiceListReqeust: InvoiceListRequest,
        storeID: String?
    ) {
        uiState.update { state -> state.copy(loading = true) }
        noBillingUseCase.getNoBillingByMyId(merchantID, storeID.orEmpty()).onEach { resultData ->
            when (resultData) {
                is ResultData.Success -> {
                    val dataOrNull = resultData.data

                    // Rights are matched against the lowercase names of the POS and BML enum
                    // constants; find returns the matching string or null.
                    val isExitPOSState =
                        dataOrNull.rights?.find { it == NoBillingState.POS.name.lowercase() }
                    val isExitBMLState =
                        dataOrNull.rights?.find { it == NoBillingState.BML.name.lowercase() }

                    when {
                        // Only an empty, non-null list counts as unsupported. A null rights list
                        // makes this false, both lookups stay null, and control reaches the else
                        // branch.
                        dataOrNull.rights?.isEmpty() == true -> {
                            uiState.update { state ->
                                state.copy(
                                    loading = false,
                                    paymentType = BmlPaymentType.UnSupportedQr
                                )
                            }
                        }

                        // Worked cases: rights ["pos","bml"] give POS_BML, ["bml"] gives BML,
                        // ["pos"] gives POS, and ["other"] matches neither and falls to else.
                        isExitBMLState.isNotNullOrEmpty() && isExitPOSState.isNotNullOrEmpty() -> {
                            uiState.update { state ->
                                state.copy(
                                    loading = false,
                                    paymentType = BmlPaymentType.BmlPayment(
                                        dataOrNull,
                                        invoiceListReqeust.storeID,
                                        RightType.POS_BML
                                    )
                                )
                            }
                        }

                        isExitPOSState.isNullOrEmpty() && isExitBMLState.isNotNullOrEmpty() -> {
                            uiState.update { state ->
                                state.copy(
                                    loading = false,
                                    paymentType = BmlPaymentType.BmlPayment(
                                        dataOrNull,
                                        invoiceListReqeust.storeID,
                                        RightType.BML
                                    )
                                )
                            }
                        }

                        isExitPOSState.isNotNullOrEmpty() && isExitBMLState.isNullOrEmpty() -> {
                            uiState.update { state ->
                                state.copy(
                                    loading = false,
                                    paymentType = BmlPaymentType.BmlPayment(
                                        dataOrNull,
                                        invoiceListReqeust.storeID,
                                        RightType.POS
                                    )
                                )
                            }
                        }

                        else -> {
                            getProfile(invoiceListReqeust)
                        }
                    }
                }

                is ResultData.Empty -> {}
                is ResultData.Error -> {
                    // The error's message is turned into text with toString, so a null message
                    // shows as "null".
                    val throwable = resultData.error
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.Error(throwable.message.toString())
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

   /**
    * The order of checks decides the route. A text containing the marker is handled by the first
    * branch even if it also contains "atto" or would pass the CRC check, and the URL handler only
    * sees texts that match none of the three.
    */
   private fun checkQrScannerResult(newText: String) {
        uiState.update { state -> state.copy(loading = true) }
        when {
            newText.isNotEmpty() && newText.contains("NA223496") -> {
                // Template "31" is the one checked. A missing entry gives null, and
                // null.toString() gives "null", so the check below fails instead of throwing.
                val contract = DecoderMpm.decode(newText, MerchantPresentedMode::class.java)
                    .merchantAccountInformation["31"]

                if (contract?.value.toString().contains("NA223496")) {
                    val emvQRCPSMerchantPresentedMode = DecoderMpm.decode(
                        newText,
                        MerchantPresentedMode::class.java
                    )
                    // Store and terminal labels are read from the additional data field of the
                    // decoded code.
                    val storeID = emvQRCPSMerchantPresentedMode.additionalDataField.value.storeLabel.value
                    val merchantID =
                        emvQRCPSMerchantPresentedMode
                            .merchantAccountInformation["31"]?.value
                    // The raw value of template "31" is decoded again as a merchant-presented
                    // payload, and its payload format indicator becomes the second argument of the
                    // request.
                    val countryCode = DecoderMpm.decode(
                        merchantID.toString(),
                        MerchantPresentedMode::class.java
                    ).payloadFormatIndicator.value
                    val terminalID =
                        emvQRCPSMerchantPresentedMode.additionalDataField.value.terminalLabel.value
                    val invoiceData = InvoiceListRequest(storeID, countryCode, terminalID)
                    // The request's own merchantID and storeID are forwarded, so the lookup uses
                    // whatever InvoiceListRequest holds for them.
                    checkNoBillingPayment(invoiceData.merchantID, invoiceData, invoiceData.storeID)
                }
            }
            // This is a plain substring test, and the whole scanned text is used as the terminal
            // ID.
            newText.contains("atto") -> {
                getAttoQrInfo(newText)
            }
            // Only strings whose CRC16 checksum validates are decoded as EMV here; invalid ones
            // fall through to the URL handler.
            Crc16Validate.validate(newText).isValid -> {
                val qrString = newText
                val emvQRCPSMerchantPresentedMode = DecoderMpm.decode(
                    qrString,
                    MerchantPresentedMode::class.java
                )
                val contract = emvQRCPSMerchantPresentedMode
                    .merchantAccountInformation["31"]
                // This repeats the marker test from the first branch for CRC-valid codes that
                // reached this branch.
                if (contract?.value.toString().contains("NA223496")) {
                    val emvQRCPSMerchantPresentedMode = DecoderMpm.decode(
                        newText,
                        MerchantPresentedMode::class.java
                    )
                    val storeID = emvQRCPSMerchantPresentedMode.additionalDataField.value.storeLabel.value
                    val merchantID =
                        emvQRCPSMerchantPresentedMode
                            .merchantAccountInformation["31"]?.value
                    val countryCode = DecoderMpm.decode(
                        merchantID.toString(),
                        MerchantPresentedMode::class.java
                    ).payloadFormatIndicator.value
                    val terminalID =
                        emvQRCPSMerchantPresentedMode.additionalDataField.value.terminalLabel.value
                    val invoiceData = InvoiceListRequest(storeID, countryCode, terminalID)
                    checkNoBillingPayment(invoiceData.merchantID, invoiceData, invoiceData.storeID)
                } else {

                    // Any exception while reading the bill number becomes null, which is later
                    // sent as an empty string.
                    val certificateID = try {
                        emvQRCPSMerchantPresentedMode.additionalDataField.value.billNumber.value
                    } catch (e: Exception) {
                        null
                    }
                    val checksum = emvQRCPSMerchantPresentedMode.crc.value
                    val bmCode = emvQRCPSMerchantPresentedMode.merchantName.value
                    val merchantID =
                        emvQRCPSMerchantPresentedMode.additionalDataField.value.terminalLabel.value ?: ""
                    getEmvQrInfo(checksum, bmCode, merchantID, certificateID ?: "")
                }
            }
            else -> {
                qrResultHandler(newText)
            }
        }
    }

    /**
     * Requests info for the full scanned text; on success the same text and the response become an
     * AttoPayment.
     */
    private fun getAttoQrInfo(terminalId: String) {
        uiState.update { state -> state.copy(loading = true) }
        qrUseCase.getAttoInfoQR(terminalId).onEach {
            when (it) {
                is ResultData.Success -> {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.AttoPayment(terminalId, it.data)
                        )
                    }
                }

                is ResultData.Empty -> {}
                is ResultData.Error -> {
                    val throwable = it.error
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.Error(throwable.message.toString())
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

    }


    private fun getEmvQrInfo(
        src: String,
        terminalId: String?,
        billNUmber: String?,
        merchantName: String
    ) {
        // The use case returns a nullable flow; when it is null, nothing is collected and no state
        // change follows.
        qrUseCase.getEmvQRInfo(src, terminalId ?: "", billNUmber ?: "")?.onEach {
            when (it) {
                is ResultData.Success -> {
                   // The response is converted to a QR payload whose merchantBrand is overwritten
                   // with merchantName. Null IDs are stored as empty strings in the EmvQrPayment
                   // state.
                   val data = it.data.toQrPayload().copy(merchantBrand = merchantName).apply {
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                paymentType = BmlPaymentType.EmvQrPayment(this, src, terminalId ?: "", billNUmber ?: "")
                            )
                        }
                    }
                }

                is ResultData.Empty -> {}
                is ResultData.Error -> {
                    val throwable = it.error
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.Error(throwable.message.toString())
                        )
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    private fun getQrInfo(path: String) {
        // Success is judged by the model's code field being 200, not by a result wrapper. Any
        // other code shows the model's message as an error.
        qrUseCase.getQrInfo(path).onEach { model ->
            when {
                model.code == 200 -> {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.QrPayment(model.payload?.copy(cashback = if (model.payload?.cashback == 0) 1 else model.payload?.cashback))
                        )
                    }
                }
                else -> {
                    uiState.update { state ->
                        state.copy(
                            loading = false,
                            paymentType = BmlPaymentType.Error(model.message)
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun qrResultHandler(result: String) {
        // Texts that URLUtil accepts as URLs are parsed for query parameters; all other texts go
        // to the phone-like check at the bottom.
        if (URLUtil.isValidUrl(result)) {
            try {
                val uri = URI(result)
                val myUrl = uri.toURL()
                val queryParams = Utils.splitQuery(myUrl)

                // Checks run in order, so a link that has both invoiceId and cardId opens an
                // invoice payment. A deep-link host with a data parameter opens the deep link
                // rather than fetching QR info.
                when {
                    queryParams.containsKey("invoiceId") -> {
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                paymentType = BmlPaymentType.InVoicePayment(queryParams["invoiceId"].toString())
                            )
                        }
                    }

                    (uri.scheme == "http" || uri.scheme == "https") &&
                            uri.host == "alifmobi.page.link" -> {
                        // The whole original text is passed on as the deep link, not only its path
                        // or query.
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                paymentType = BmlPaymentType.OpenDeepLink(result)
                            )
                        }
                    }
                    queryParams.containsKey("data") -> {
                        // If the key maps to null, return leaves qrResultHandler without changing
                        // the state.
                        getQrInfo(queryParams["data"] ?: return)
                    }

                    queryParams.containsKey("cardId") -> {
                        uiState.update { state ->
                            state.copy(
                                loading = false,
                                paymentType = BmlPaymentType.TransferToCard(queryParams["cardId"].toString())
                            )
                        }
                    }

                    else -> {
                        // An unknown URL sets the unSupportedQr flag and keeps paymentType as it
                        // was.
                        uiState.update { state -> state.copy(loading = false, unSupportedQr = true) }
                    }
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } else {
            // Any non-URL text containing "+998" becomes a mobile top-up, with the whole text as
            // the account and fromScanner set.
            if (result.contains("+998")) {
                uiState.update { state ->
                    state.copy(
                        loading = false,
                        paymentType = BmlPaymentType.TopUpMobi(account = result, fromScanner = true)
                    )
                }
            } else uiState.update { state -> state.copy(loading = false, unSupportedQr = true) }
        }
    }


    /**
     * Single entry point for screen intents. Camera updates only touch cameraState, and scan
     * results rerun the whole routing.
     */
    override fun eventDispatcher(intent: ScannerIntent) {
        when (intent) {
            is ScannerIntent.UpdateCameraState -> {
                uiState.update { state -> state.copy(cameraState = intent.cameraState) }
            }

            is ScannerIntent.CheckScannerResult -> {
                checkQrScannerResult(intent.result)
            }
            is ScannerIntent.CloseIntent -> {
                // Resets paymentType to Default and clears unSupportedQr so the next scan's
                // outcome is shown fresh. loading and cameraState are left as they are.
                uiState.update { state -> state.copy(paymentType = BmlPaymentType.Default, unSupportedQr = false) }
            }
        }
    }


    fun getProfile(invoiceListRequest: InvoiceListRequest) {
    }

}
