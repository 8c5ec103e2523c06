/*
 * Handles a field's action: if the text captured at construction is empty, it opens a bottom
 * sheet; otherwise it sends the view model a copy of the field with an emptied value.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.ui.models.providers.FieldState

internal class FieldEmptyActionHandler(
    private val text: String,
    private val scope: CoroutineScope,
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        if (text.isEmpty()) {
            // show() suspends, so it runs in a coroutine launched on the supplied scope and does
            // not block the caller.
            scope.launch {
                modalBottomSheetState.show()
            }
        } else viewModel.eventDispatcher(
            DepositStatusIntent.OnFieldTextChanged(field.copy(value = "")),
        )
    }
}
