/*
 * Handles clicks on the amount field by checking the text captured at construction. When the text
 * is empty, it opens the bottom sheet in the given coroutine scope. Otherwise it dispatches a copy
 * of the field with an empty value.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.ui.models.providers.FieldState

class AmountFieldClickAction(
    private val text: String,
    private val scope: CoroutineScope,
    private val viewModel: DepositStatusViewModel,
    private val field: FieldState,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // Empty field opens the bottom sheet; a filled one gets cleared
        if (text.isEmpty()) {
            // show() is a suspend function that waits for the sheet animation, so it has to run in
            // a coroutine rather than directly in the click.
            scope.launch { modalBottomSheetState.show() }
        } else {
            viewModel.eventDispatcher(
                DepositStatusIntent.OnFieldTextChanged(
                    field.copy(value = "")
                )
            )
        }
    }
}
