/*
 * Keeps a loading flag and the source card number as editable text, together with that field's
 * response data.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * The defaults give a state that is not loading and has an empty source card field.
 */
data class InternationalTransferPaymentCardState(
    val loading: Boolean = false,
    val sourceCardNumber: TextFieldValue = TextFieldValue(),
    val cardInputResponseData: InputResponseData = InputResponseData()
) {

}
