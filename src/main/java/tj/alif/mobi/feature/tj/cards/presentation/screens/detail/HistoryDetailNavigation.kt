/*
 * Wraps navigationDispatcher as a (HistoryPayload) -> Unit. Each payload it receives becomes an
 * OpenHistoryDetailFragment intent for that history entry.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

class HistoryDetailNavigation(
    private val navigationDispatcher: (CardsDetailIntent) -> Unit
) : Function1<HistoryPayload, Unit> {
    override fun invoke(payload: HistoryPayload) {
        navigationDispatcher.invoke(CardsDetailIntent.OpenHistoryDetailFragment(payload))
    }
}
