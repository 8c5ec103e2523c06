/*
 * Models the outcomes a scanned payment code can lead to as one sealed hierarchy, so a `when` over
 * BmlPaymentType must cover each subtype or use else. Objects stand for outcomes without data, and
 * data classes carry what the next step needs. NoBillingPayment is a plain class with read-only
 * properties and hand-written equality.
 */
package tj.alif.mobi.showqr.data.model

import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.payment.QRPayload
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.qr.RightType

sealed class BmlPaymentType {
    object Default : BmlPaymentType()
    data class Error(val message: String) : BmlPaymentType()
    object UnSupportedQr : BmlPaymentType()
    data class InVoicePayment(val inVoiceId: String) : BmlPaymentType()

    data class OpenDeepLink(val link: String = "") : BmlPaymentType()

    /**
     * The payload is private, so outside code cannot read it, yet it still counts in the generated
     * equals, hashCode and toString.
     */
    data class QrPayment(
        private val qrData: QRPayload?,
    ) : BmlPaymentType()

    data class EmvQrPayment(
        private val qrData: QRPayload?,
        private val crc: String,
        private val terminalID: String,
        private val billNumber: String,
    ) : BmlPaymentType()

    data class TopUpMobi(
        private val account: String,
        private val fromScanner: Boolean,
    ) : BmlPaymentType()

    data class TransferToCard(private val cardID: String) : BmlPaymentType()
    data class BmlPayment(
        val noBillingPayload: NoBillingPayload,
        val storeID: String,
        val rightType: RightType,
    ) : BmlPaymentType()

    data class AttoPayment(
        val terminalID: String,
        val payload: AttoInfoQRPayload,
    ) : BmlPaymentType()

    /**
     * Two instances are equal when storeID and payload match by value, so both unset means equal
     * and the hash is 0.
     */
    class NoBillingPayment protected constructor() : BmlPaymentType() {
        var storeID: String? = null
            private set
        var payload: NoBillingPayload? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoBillingPayment) return false
            return storeID == other.storeID && payload == other.payload
        }

        // Both fields may be unset, so each contributes 0 when null
        override fun hashCode(): Int = storeID.hashCode() * 31 + (payload?.hashCode() ?: 0)

        override fun toString(): String = "NoBillingPayment(storeID=$storeID, payload=$payload)"
    }
}
