/*
 * Gives a no-argument callback that hides the popup by setting its shared flag to false.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.runtime.MutableState

internal class PopupCloseAction(private val popupControl: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    popupControl.value = false
  }
}
