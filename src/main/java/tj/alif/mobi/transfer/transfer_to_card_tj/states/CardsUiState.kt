/*
 * Holds the card field's response data, the typed card number and whether the button is enabled.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.states

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

data class CardsUiState(
    var cardResponseData: InputResponseData = InputResponseData(),
    var cardNumber: String = "",
    var enableButton: Boolean = false
)
