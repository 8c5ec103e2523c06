/*
 * Intents for a card details screen: parameterless objects request fetches or reveal the number,
 * while data classes carry a flag, a QR view or an analytics event and its value.
 */
package tj.alif.mobi.cards.presentation.viewmodel.intents

import tj.alif.mobi.cards.presentation.util.CardQrView
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents

/**
 * Being sealed, an exhaustive when over these intents must handle every subtype, so adding one
 * forces each such handler to change.
 */
sealed interface CardDetailsIntent {
    object GetCardDetails : CardDetailsIntent
    object GetHistory : CardDetailsIntent
    object ShowCardNumber : CardDetailsIntent
    data class ChangeSnackbarState(val value: Boolean) : CardDetailsIntent
    data class ShowShareQRBottomSheet(val value: Boolean) : CardDetailsIntent
    data class UpdateCardQrView(val value: CardQrView) : CardDetailsIntent
    data class SendEventMixPanelForTransfer(
        val eventName: MixPanelEvents,
        val value: MixPanelEventValues
    ) : CardDetailsIntent
}
