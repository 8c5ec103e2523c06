/*
 * Click handler that sends the ShowCardNumber intent to the card details dispatcher and does
 * nothing else.
 */
package tj.alif.mobi.cards.presentation.screens

import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

internal class ShowCardNumberAction(
    private val eventDispatcher: (CardDetailsIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(CardDetailsIntent.ShowCardNumber)
    }
}
