/*
 * Swaps the shared bottom sheet's content for a card picker and then opens the sheet. Both the
 * content state and the sheet state belong to the caller, and the coroutine scope runs the
 * suspending show and hide calls.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.salom.presentation.viewmodels.TipsMainViewModel

// Opens the card picker sheet; picking a card selects it and hides the sheet again.
class OpenCardsSheetAction(
    private val viewModel: TipsMainViewModel,
    private val cardPayload: TipsCard,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val customSheetContentState: MutableState<@Composable () -> Unit>,
) : () -> Unit {
    override fun invoke() {
        // The card list is read from the view model when the sheet content composes, not when
        // invoke runs, while the highlighted card stays fixed at construction.
        customSheetContentState.value = {
            CardsBottomSheet(
                cards = viewModel.uiState.value.cards,
                currentSelectedCard = cardPayload,
                onCardSelected = { card ->
                    viewModel.setSelectedCard(card)
                    coroutineScope.launch { sheetState.hide() }
                }
            )
        }
        // The content is assigned before this launch, so the sheet opens showing the picker
        // instead of its previous content.
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
