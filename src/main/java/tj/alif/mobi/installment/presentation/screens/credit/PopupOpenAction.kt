/*
 * Gives a no-argument callback that shows the popup by setting the shared flag to true.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.runtime.MutableState

internal class PopupOpenAction(private val popupControl: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    popupControl.value = true
  }
}
