/*
 * Holds the card rename state; TextFieldValue keeps cursor and selection with the text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import androidx.compose.ui.text.input.TextFieldValue

data class CardRenameUiState(
    val name: TextFieldValue = TextFieldValue(""),
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
