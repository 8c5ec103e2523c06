package tj.alif.mobi.showqr.presentation.intent

import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.showqr.presentation.uiState.CameraState

sealed interface QrIntent {

    /**
     * With private set, only the class itself can assign this, and callers can only read it.
     */
    class LoadProfile : QrIntent {
        var invoiceListRequest: InvoiceListRequest? = null
            private set
    }

    class GenerateTotp(val secretKey: String) : QrIntent
    object LaunchTimer : QrIntent
    object CloseIntent : QrIntent

    class BmlPayment : QrIntent {
        var payload: NoBillingPayload? = null
            private set
    }

    /**
     * These are plain classes, so two intents holding the same path are still not equal.
     */
    class QrResultHandler(val path: String) : QrIntent
    class LoadQRInfo : QrIntent {
        var path: String? = null
            private set
    }
    class NoBillingPayment(val path: String) : QrIntent
    class LoadEmvQRInfo : QrIntent {
        var terminalId: String? = null
            private set
        var crc: String? = null
            private set
        var billNUmber: String? = null
            private set
        var merchantName: String? = null
            private set
    }

    class LoadAttoQRInfo(val terminalId: String) : QrIntent
    class UpdateCameraState(val cameraState: CameraState) : QrIntent

}
