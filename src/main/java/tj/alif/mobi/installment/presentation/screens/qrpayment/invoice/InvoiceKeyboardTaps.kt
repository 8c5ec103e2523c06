/*
 * Gesture handler that hides the software keyboard when the user presses or taps inside the
 * pointer-input area it is attached to.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun PointerInputScope.detectKeyboardHideTaps(
    keyboardController: SoftwareKeyboardController?,
) {
    // Empty double-tap and long-press handlers still consume those gestures; the controller may be
    // null, making hiding a no-op.
    detectTapGestures(
        onDoubleTap = { },
        onLongPress = { },
        onPress = { keyboardController?.hide() },
        onTap = { keyboardController?.hide() }
    )
}
