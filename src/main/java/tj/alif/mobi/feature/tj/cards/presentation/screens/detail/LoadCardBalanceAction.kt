/*
 * Wraps a balance reload for one card as a () -> Unit, so it can be passed wherever a plain
 * callback is expected.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

private class LoadCardBalanceAction(
    private val viewModel: CardDetailsViewModel,
    private val card: CardPayload) : Function0<Unit> {
    public override operator fun invoke() {
        // Passes true as a second argument, unlike the one-argument LoadCardBalance sent when the
        // detail screen first loads.
        viewModel.onEventDispatcher(CardsDetailIntent.LoadCardBalance(card.id, true))
    }
}
