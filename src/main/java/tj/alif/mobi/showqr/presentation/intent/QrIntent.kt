/*
 * The sealed interface covers QR scanning and payment actions. Variants carry a scanned path, a
 * TOTP secret, a billing payload, EMV or Atto terminal fields, or a camera state. None is a data
 * class, so two instances with equal arguments are still different objects under equals.
 */
package tj.alif.mobi.showqr.presentation.intent

import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.showqr.presentation.uiState.CameraState

sealed interface QrIntent {

    /**
     * The request may be null. It can be read from outside but only set within the class.
     */
    class LoadProfile(invoiceListRequest: InvoiceListRequest?) : QrIntent {
        var invoiceListRequest: InvoiceListRequest? = invoiceListRequest
            private set
    }

    class GenerateTotp(val secretKey: String) : QrIntent
    object LaunchTimer : QrIntent
    object CloseIntent : QrIntent

    /**
     * The payload is nullable and read-only to callers, so a consumer must handle the null case.
     */
    class BmlPayment(payload: NoBillingPayload?) : QrIntent {
        var payload: NoBillingPayload? = payload
            private set
    }

    class QrResultHandler(val path: String) : QrIntent
    /**
     * Unlike QrResultHandler and NoBillingPayment, which require a non-null path, this path may be
     * null.
     */
    class LoadQRInfo(path: String?) : QrIntent {
        var path: String? = path
            private set
    }
    class NoBillingPayment(val path: String) : QrIntent
    /**
     * All four values are nullable and only settable inside the class, so a consumer must be ready
     * for any one of them to be missing.
     */
    class LoadEmvQRInfo(terminalId: String?, crc: String?, billNUmber: String?, merchantName: String?) : QrIntent {
        var terminalId: String? = terminalId
            private set
        var crc: String? = crc
            private set
        var billNUmber: String? = billNUmber
            private set
        var merchantName: String? = merchantName
            private set
    }

    class LoadAttoQRInfo(val terminalId: String) : QrIntent
    class UpdateCameraState(val cameraState: CameraState) : QrIntent

}
