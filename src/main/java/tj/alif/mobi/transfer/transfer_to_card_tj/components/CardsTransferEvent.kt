/*
 * Defines the events a card-transfer screen can raise: button enablement, card number edits, new
 * card field response data, and an info-block reset.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.components

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed class CardsTransferEvent {

    data class OnButtonEnabled(val isEnable: Boolean): CardsTransferEvent()

    data class OnCardNumberChanged(val value: String): CardsTransferEvent()

    data class OnCardResponseDataChanged(val cardResponseData: InputResponseData): CardsTransferEvent()

    object OnResetTextFieldInfoBlock : CardsTransferEvent()
}
