/*
 * The sealed interface holds the actions for a personal QR flow: generating a TOTP from a secret
 * key, starting a timer, closing, picking or defaulting a card, and showing an error. GenerateTotp
 * and ChangePaymentMethod are plain classes, so they compare by identity.
 */
package tj.alif.mobi.showqr.presentation.intent

import tj.alif.mobi.core.model.card.CardData

sealed interface MyQrIntent {
    class GenerateTotp(val secretKey: String) : MyQrIntent
    object LaunchTimer : MyQrIntent
    object CloseIntent : MyQrIntent
    class ChangePaymentMethod(val cardData: CardData) : MyQrIntent

    object SetDefaultMethod : MyQrIntent
    /**
     * The equals, hashCode and toString written here give value equality on message while the
     * setter stays private. Two instances with null messages are equal and both hash to 0.
     */
    class ShowErrorMessage(message: String?) : MyQrIntent {
        var message: String? = message
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowErrorMessage) return false
            return message == other.message
        }

        override fun hashCode(): Int = message?.hashCode() ?: 0

        override fun toString(): String = "ShowErrorMessage(message=$message)"
    }
}
