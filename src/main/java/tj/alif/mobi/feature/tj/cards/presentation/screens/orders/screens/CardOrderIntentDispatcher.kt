/*
 * Wraps a navigation callback so that each card-order intent passed to invoke reaches it
 * unchanged.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardOrderIntent

private class CardOrderIntentDispatcher(
    private val navigationDispatcher: (CardOrderIntent) -> Unit
) : Function1<CardOrderIntent, Unit> {
    override fun invoke(it: CardOrderIntent) {
        navigationDispatcher(it)
    }
}
