package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the software keyboard on a tap.
 * [keyboardManager] may be null, in which case nothing happens.
 * The tap position [offset] is not used.
 */
internal class HideKeyboardOnTap(private val keyboardManager: SoftwareKeyboardController?) :
    (Offset) -> Unit {
    /**
     * The unused offset keeps the (Offset) -> Unit shape, so this fits where a tap callback is
     * expected.
     */
    override fun invoke(offset: Offset) {
        keyboardManager?.hide()
    }
}
