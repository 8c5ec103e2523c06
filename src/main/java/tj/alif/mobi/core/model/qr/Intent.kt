/*
 * Defines a closed set of actions as one sealed interface, so a `when` over it can be exhaustive
 * without an else branch. Singleton objects carry no data; data classes carry values such as QR
 * payloads, a card id, a store id, an account or a link.
 */
package tj.alif.mobi.core.model.qr

import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

sealed interface Intent {
    object NavigateUp : Intent
    data class OpenQr(val qrData: QRPayload?) : Intent
    object OpenAddCard : Intent
    data class OpenCardInitial(val cardId: String) : Intent
    data class BmlPayment(val noBilling: NoBillingPayload?, val storeId: String, val rightType: RightType) : Intent
    data class NoBillingPayment(val noBilling: NoBillingPayload?, val storeId: String) : Intent
    object Permission : Intent
    data class TopUpMobi(val account: String, val fromScanner: Boolean) : Intent
    data class OpenDeepLink(val link: String) : Intent

    /**
     * Its properties are private, so code outside the class can't read them by name, though
     * equality and toString still use them.
     */
    data class EmvQr(
        private val qrData: QRPayload?,
        private val crc: String,
        private val terminalId: String,
        private val billNumber: String
    ) : Intent

    data class AttoPayment(
        private val attoInfoQRPayload: AttoInfoQRPayload?,
        private val terminalId: String
    ) : Intent
}
