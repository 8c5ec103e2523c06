/*
 * Adapts the card details view model into a plain intent callback, so code expecting
 * (CardDetailsIntent) -> Unit can send intents straight to it.
 */
package tj.alif.mobi.cards.presentation.screens

import tj.alif.mobi.cards.presentation.viewmodel.CardDetailsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

class CardDetailsEventForwarder(
    private val viewModel: CardDetailsViewModel
) : (CardDetailsIntent) -> Unit {
    override fun invoke(p1: CardDetailsIntent) {
        viewModel.onEventDispatcher(p1)
    }
}
