/*
 * A press-gesture handler that hides the soft keyboard whenever a press starts.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class AddPhoneNumberSheetPressHideKeyboard(
    private val keyboardController: SoftwareKeyboardController?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        // A null controller makes this a no-op.
        keyboardController?.hide()
    }
}
