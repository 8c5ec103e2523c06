/*
 * A tap handler that hides the soft keyboard, ignoring the tap position.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class AddPhoneNumberSheetTapHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // If no keyboard controller exists, nothing happens.
        keyboardController?.hide()
    }
}
