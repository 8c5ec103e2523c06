/*
 * A closed set of card-list actions. Data classes carry a card, a Visa order or a refresh flag,
 * and actions with no arguments are singleton objects.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent

import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardPayload

sealed interface CardAllIntent {
    data class NavigateToDetailCard(
        val card: CardPayload
    ) : CardAllIntent
    data class NavigateToVisaOrderInfoFragment(
        val visaOrder: VisaOrder
    ) : CardAllIntent
    /**
     * isRefresh defaults to false, so a bare LoadAllCards() is a plain load.
     */
    data class LoadAllCards(
        val isRefresh: Boolean = false
    ) : CardAllIntent
    object NavigateToOrderVisa : CardAllIntent
    object NavigateToAddCard : CardAllIntent
    object NavigateBack : CardAllIntent
    object OnDragEnd : CardAllIntent
}
