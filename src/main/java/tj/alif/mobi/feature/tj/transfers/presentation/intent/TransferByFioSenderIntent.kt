/*
 * Lists the actions a sender-details form can emit, each as one implementation of a shared
 * interface, so that a handler can branch on their type.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.feature.tj.transfers.presentation.state.TransferByFioSenderState

interface TransferByFioSenderIntent {

    /**
     * The type string is a key chosen by the caller, and TextFieldValue carries the selection
     * along with the text.
     */
    data class FieldChanged(val text: TextFieldValue, val type: String) : TransferByFioSenderIntent
    data class DateIssueChanged(val text: String) : TransferByFioSenderIntent
    data class BirthDateChanged(val text: String) : TransferByFioSenderIntent
    data class OpenBirthDateDialog(val isOpen: Boolean) : TransferByFioSenderIntent
    data class OpenDateIssueDialog(val isOpen: Boolean) : TransferByFioSenderIntent
    data class SaveData(val data: TransferByFioSenderState) : TransferByFioSenderIntent
}
