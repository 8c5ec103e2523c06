/*
 * A text-field change handler that discards every value it receives.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.ui.text.input.TextFieldValue

internal object NoOpTextFieldChange : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}
