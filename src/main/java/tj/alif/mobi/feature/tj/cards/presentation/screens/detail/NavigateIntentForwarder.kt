/*
 * Wraps a dispatcher in a named function object that forwards each CardsDetailIntent to it
 * unchanged.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

private class NavigateIntentForwarder(
    private val navigationDispatcher: (CardsDetailIntent) -> Unit
) : (CardsDetailIntent) -> Unit {
    override fun invoke(intent: CardsDetailIntent) {
        navigationDispatcher(intent)
    }
}
