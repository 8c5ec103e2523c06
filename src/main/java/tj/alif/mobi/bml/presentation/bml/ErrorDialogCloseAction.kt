/*
 * Closes the error dialog by first dispatching CloseIntent to the view model, then clearing the
 * local flag that keeps the dialog shown.
 */
package tj.alif.mobi.bml.presentation.bml

import androidx.compose.runtime.MutableState
import tj.alif.mobi.bml.presentation.action.MainIntent

private class ErrorDialogCloseAction(
    private val viewModel: MainViewModel,
    private val errorDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(MainIntent.CloseIntent)
        errorDialogState.value = false
    }
}
