/*
 * Provides a shared text-change callback that discards every value it receives.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.ui.text.input.TextFieldValue

internal object NoOpTextFieldChange : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}
