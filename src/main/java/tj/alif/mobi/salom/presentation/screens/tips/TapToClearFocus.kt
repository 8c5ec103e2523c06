/*
 * Attaches tap detection to a pointer-input scope, and sends every tap to a ClearFocusOnTap built
 * from this object's view model, focus manager, keyboard controller and focus flag.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

internal class TapToClearFocus(
    private val viewModel: TipsMainViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val isFocused: MutableState<Boolean>,
) {
    /**
     * Must run inside a pointer-input block. detectTapGestures keeps suspending and handling taps
     * until that scope is cancelled.
     */
    suspend fun invoke(scope: PointerInputScope) {
        // One handler is reused for every tap, and it reads isFocused again at each tap.
        scope.detectTapGestures(
            onTap = ClearFocusOnTap(
                viewModel = viewModel,
                focusManager = focusManager,
                keyboardController = keyboardController,
                isFocused = isFocused,
            ),
        )
    }
}
