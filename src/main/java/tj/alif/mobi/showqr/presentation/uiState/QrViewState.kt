/*
 * Holds, as one immutable value, everything the QR screen shows: loading and error flags, the
 * scanned payload kinds with their identifiers, navigation targets such as deep links and cards,
 * and the camera state. Boolean flags sit beside the strings and nullable payloads they go with.
 */
package tj.alif.mobi.showqr.presentation.uiState

import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType

/**
 * Every field has a default, so QrViewState() is an idle state with null payloads, empty strings
 * and RightType.POS. Updates go through copy(), which keeps all other fields.
 */
data class QrViewState(
    val loading: Boolean = false,
    val noBillingPayment: Boolean = false,
    val storeId: String = "",
    val noBillingPayload: NoBillingPayload? = null,
    val attoPayment: Boolean = false,
    val attoInfoQRPayload: AttoInfoQRPayload? = null,
    val terminalId: String = "",
    val errorMessage: String = "",
    val backStack: Boolean = false,
    val openDeepLink: Boolean = false,
    val link: String = "",
    val qrPayment: Boolean = false,
    val qrPayload: QRPayload? = null,
    val openInitialCard: Boolean = false,
    val cardId: String = "",
    val openTopUpMobi: Boolean = false,
    val fromScanner: Boolean = false,
    val account: String = "",
    val emvQrPayment: Boolean = false,
    val billNumber: String = "",
    val crc: String = "",
    val isError: Boolean = false,
    val unSupportedQr: Boolean = false,
    val cameraState: CameraState = CameraState.DEFAULT,
    val regenerateQr: Boolean = false,
    val bmlPayment: Boolean = false,
    val rightType: RightType = RightType.POS
)
