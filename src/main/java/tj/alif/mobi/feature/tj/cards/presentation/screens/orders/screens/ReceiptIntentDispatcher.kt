/*
 * Forwards each card-order intent unchanged to the wrapped navigation callback. GoToReceiptAction
 * gives one to goToReceiptFragment.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

internal class ReceiptIntentDispatcher(
    private val navigationDispatcher: (CardOrderIntent) -> Unit
) : Function1<CardOrderIntent, Unit> {
    override fun invoke(it: CardOrderIntent) {
        navigationDispatcher(it)
    }
}
