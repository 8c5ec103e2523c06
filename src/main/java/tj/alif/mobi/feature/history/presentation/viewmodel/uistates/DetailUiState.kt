/*
 * Holds the detail screen's text field values and the flags for its four dialogs.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.uistates

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The error dialog pairs its open flag with the message it shows.
 */
data class DetailUiState(
    val smsField: TextFieldValue = TextFieldValue(),
    val addToFavField: TextFieldValue = TextFieldValue(),
    val openSmsDialog: Boolean = false,
    val openAddToFavDialog: Boolean = false,
    val openAddToFavSuccessDialog: Boolean = false,
    val openErrorHappenDialog: Pair<Boolean, String> = Pair(false, ""),
)
