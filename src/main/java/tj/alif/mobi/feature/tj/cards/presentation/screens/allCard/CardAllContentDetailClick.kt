/*
 * Builds a click handler that sends NavigateToDetailCard, carrying the given card item, through
 * the supplied dispatcher.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

private fun CardAllContentDetailClick(
    navigationDispatcher: (CardAllIntent) -> Unit,
    item: CardPayload
) =
    detailClick@{ navigationDispatcher(CardAllIntent.NavigateToDetailCard(item)) }
