/*
 * Immutable snapshot of a sender-details form: text inputs hold TextFieldValue so cursor and
 * selection are kept with the text, while the two date inputs are plain strings paired with focus
 * and dialog-open flags, next to loading, error and success status.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every default is empty text or false, so a no-argument instance is a blank, idle form; all
 * properties are val, so new values come from copy().
 */
data class TransferByFioSenderState(
    val citizenshipField : TextFieldValue = TextFieldValue(),
    val surnameField: TextFieldValue = TextFieldValue(),
    val nameField: TextFieldValue = TextFieldValue(),
    val patronymicField: TextFieldValue = TextFieldValue(),
    val birthDateField: String = "",
    val birthCountryField: TextFieldValue = TextFieldValue(),
    val cityLivingField: TextFieldValue = TextFieldValue(),
    val passportField: TextFieldValue = TextFieldValue(),
    val idIssueField: TextFieldValue = TextFieldValue(),
    val dateIssueField: String = "",
    val regCityField: TextFieldValue = TextFieldValue(),
    val regAddressField: TextFieldValue = TextFieldValue(),

    val birthDateHasFocus: Boolean = false,
    val dateIssueHasFocus: Boolean = false,
    val openBirtDateDialog: Boolean = false,
    val openDateIssueDialog: Boolean = false,

    val loading: Boolean = false,
    val error: String = "",
    val success: Boolean = false
)
