/*
 * Wraps opening the amount-select bottom sheet for one card as a () -> Unit callback, sending the
 * card id and the current accounts through the view model.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.runtime.State
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsDetailUiState

private class OpenAmountSelectAction(
    private val viewModel: CardDetailsViewModel,
    private val card: CardPayload,
    private val uiState: State<CardsDetailUiState>) : Function0<Unit> {
    public override operator fun invoke() {
        // uiState.value is read each time the action runs, not when it is built, so the sheet
        // receives the accounts held at that moment.
        viewModel.onEventDispatcher(CardsDetailIntent.OpenAmountSelectBottomSheet(card.id,
                uiState.value.accounts))
    }
}
