/*
 * A size-change callback that ignores every size it receives.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.ui.geometry.Size

private object OrderSalomTextFieldSizeChanged : (Size) -> Unit {
    override fun invoke(size: Size) {
        // do nothing
    }
}
