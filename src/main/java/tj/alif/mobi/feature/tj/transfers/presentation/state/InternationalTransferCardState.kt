/*
 * Gathers the card number, its input response data, an optional BIN check payload, button and
 * loading flags, a phone field and optional currencies into one value.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Changes go through copy because every field is val, and a null multiCurrency stays distinct from
 * an empty list.
 */
data class InternationalTransferCardState(
    val cardNumber: String = "",
    val cardResponseData: InputResponseData = InputResponseData(),
    val cardModel: CheckCardBinPayload? = null,
    val buttonEnabled: Boolean = false,
    val loading: Boolean = false,
    val phoneNumber: TextFieldValue = TextFieldValue(),
    val multiCurrency: List<String>? = null,
)
