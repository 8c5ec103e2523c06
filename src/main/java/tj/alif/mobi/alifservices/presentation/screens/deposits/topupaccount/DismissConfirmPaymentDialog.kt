/*
 * Closes the confirm-payment dialog by setting the shared MutableState flag to false.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import androidx.compose.runtime.MutableState

private class DismissConfirmPaymentDialog(private val dialogOpen: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    dialogOpen.value = false
  }
}
