/*
 * Closes the confirmation dialog by setting the shared MutableState flag to false. Calling it
 * again has the same effect.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.runtime.MutableState

internal class ConfirmPayDialogDismiss(private val dialogOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogOpen.value = false
    }
}
