/*
 * Immutable state for resetting a PIN by passport, holding the passport field value with its
 * selection, the input response data, and success and goToPhone flags.
 */
package tj.alif.mobi.feature.tj.auth.presentation.model

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

data class ResetPinByPassportUiState(
    val passport: TextFieldValue = TextFieldValue(),
    val success: Boolean = false,
    val inputResponseData: InputResponseData = InputResponseData(),
    val goToPhone: Boolean = false
)
