/*
 * Holds the receiver form's Compose state: the name parts and number as TextFieldValue, which
 * keeps cursor and selection, plus the chosen city, UI flags, city choices and error text.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.model.payment.Destination
import tj.alif.mobi.core.model.payment.TransferDestinationPayload

/**
 * isVerified defaults to null, a third state besides true and false.
 */
data class TransferByFioReceiverUiState(
    val name: TextFieldValue = TextFieldValue(),
    val surname: TextFieldValue = TextFieldValue(),
    val patronymic: TextFieldValue = TextFieldValue(),
    val number: TextFieldValue = TextFieldValue(),
    val city: Destination = Destination(),
    val hasFocus: Boolean = false,
    val showBottomSheet: Boolean = false,
    val cities: TransferDestinationPayload? = null,
    val isVerified: Boolean? = null,
    val isErrorMessage: String = "",
)
